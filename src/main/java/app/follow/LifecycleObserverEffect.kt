/*
 * Works as a DisposableEffect body: it registers the FollowViewModel as an observer of the owner's
 * lifecycle and gives Compose a disposable built from the same owner and observer.
 */
package app.follow

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val observer: FollowViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {


   override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {

        val lifecycle: Lifecycle = owner.lifecycle

        lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)

    }

}
