/*
 * DisposableEffect result that unregisters the view model as a lifecycle observer when the effect
 * is disposed.
 */
package app.item.list

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: LikedItemsViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(viewModel)
    }
}
