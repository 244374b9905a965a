/*
 * Undoes a lifecycle registration when the effect ends by removing the observer from the owner's
 * lifecycle; LifecycleObserverEffect2 returns it after adding that observer.
 */
package app.auth.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
