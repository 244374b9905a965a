/*
 * Removes the view model from lifecycleOwner's lifecycle observers when the owning
 * DisposableEffect is disposed.
 */
package app.settings.compose

import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: SearchConditionViewModel
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
