/*
 * Removes the presenter from the owner's lifecycle once the DisposableEffect that added it is
 * disposed.
 */
package app.brand

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable2(
    private val lifecycle: LifecycleOwner,
    private val observer: BrandSearchHost
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.lifecycle.removeObserver(observer)
    }
}
