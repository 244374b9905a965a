/*
 * As a DisposableEffectResult, it detaches the FollowViewModel from the owner's lifecycle when the
 * effect is disposed.
 */
package app.follow

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: FollowViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
