/*
 * Serves as a DisposableEffect body: it registers the view model as the owner's lifecycle observer
 * and returns a LifecycleObserverHandle built from the same owner and observer.
 */
package app.item.list

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleEffectHandler(
    private val owner: LifecycleOwner,
    private val observer: LikedItemsViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effect: DisposableEffectScope): DisposableEffectResult {
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverHandle(owner, observer)
    }
}
