/*
 * Returned from a DisposableEffect right after addObserver, so a key change or leaving composition
 * undoes that registration with the same owner and observer.
 */
package app.search2

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 破棄時に observer を owner のライフサイクルから外す
 */
class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
