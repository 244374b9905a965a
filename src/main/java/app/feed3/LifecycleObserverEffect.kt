/*
 * Serves as a Compose DisposableEffect body: invoking it adds the presenter to the owner's
 * lifecycle observers, then returns a LifecycleObserverDisposable built from that same owner and
 * observer.
 */
package app.feed3

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverEffect(
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val observer: UpdateSearchConditionPresenter
) : (DisposableEffectScope) -> LifecycleObserverDisposable {
    override fun invoke(scope: DisposableEffectScope): LifecycleObserverDisposable {
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
