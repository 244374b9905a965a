/*
 * Effect body that registers the view model as an observer of the owner's lifecycle and returns a
 * LifecycleObserverDisposable built from the same owner and observer.
 */
package app.barcode.camera

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel
import jp.co.ixralia.fril.ui.barcode.LifecycleObserverDisposable

private class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val screen: BarcodeScanViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // The view model is passed to addObserver, so BarcodeScanViewModel has to be a
        // LifecycleObserver.
        val (owner, observer) = owner to screen
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)
    }
}
