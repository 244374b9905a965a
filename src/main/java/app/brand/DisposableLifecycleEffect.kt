package app.brand

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

/**
 * Registers an observer when a DisposableEffect runs it. It adds the observer to the owner's
 * lifecycle and returns a LifecycleObserverDisposable holding both, so that object performs the
 * dispose step. The observer, typed FormValue, must also be a LifecycleObserver for addObserver to
 * accept it.
 */
class DisposableLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: FormValue,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        lifecycleOwner.lifecycle.addObserver(observer)

        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }

}
