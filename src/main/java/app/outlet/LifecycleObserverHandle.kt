/*
 * Disposable-effect result that detaches the view model from the owner's lifecycle when the effect
 * ends.
 */
package app.outlet

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverHandle(
    private val owner: LifecycleOwner,
    private val observer: OutletViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
