/*
 * Serves as a DisposableEffect body: each run adds the observer to the owner's lifecycle, then
 * returns a disposal result given that same owner and observer.
 */
package app.brand

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(val owner: LifecycleOwner, val observer: BrandSearchHost) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable2(owner, observer)
    }
}
