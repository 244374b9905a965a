/*
 * Adds the view model to the owner's lifecycle as an observer when run as a DisposableEffect body,
 * then returns a LifecycleObserverHandle built from that same owner and observer.
 */
package app.ui.dialog

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    val owner: LifecycleOwner,
    val observer: OrderSettingViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycle = owner.lifecycle
        lifecycle.addObserver(observer)
        return LifecycleObserverHandle(owner, observer)
    }
}
