/*
 * Disposable-effect body: when run, it registers the view model as an observer of the owner's
 * lifecycle and returns a LifecycleObserverDisposable2 holding the same owner and observer.
 */
package app.category

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect2(
    val lifecycleOwner: LifecycleOwner,
    val observer: SelectMultipleChildCategoriesViewModel
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        this.lifecycleOwner.lifecycle.addObserver(this.observer)
        return LifecycleObserverDisposable2(this.lifecycleOwner, this.observer)
    }
}
