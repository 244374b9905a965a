/*
 * Removes the view model as a lifecycle observer of the owner when the enclosing disposable effect
 * is disposed.
 */
package app.feed5

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: TimelineViewModel
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(viewModel)
    }
}
