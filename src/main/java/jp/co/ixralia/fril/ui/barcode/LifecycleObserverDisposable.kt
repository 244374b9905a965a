package jp.co.ixralia.fril.ui.barcode

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

// Stops observing the lifecycle when the effect leaves the composition.
internal class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: BarcodeScanViewModel,
) : DisposableEffectResult {
    /**
     * Removes the observer added when the effect started, so the view model never outlives its
     * lifecycle owner as an observer.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
