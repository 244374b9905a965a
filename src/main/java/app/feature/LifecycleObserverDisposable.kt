/*
 * When disposed, removes the view model from the lifecycle owner's lifecycle observers, so it
 * stops getting lifecycle callbacks.
 */
package app.feature

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: SingleSelectViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
