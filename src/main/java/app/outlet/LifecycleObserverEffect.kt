/*
 * Acts as the body of a DisposableEffect. When the effect starts, it adds the outlet view model to
 * the owner's lifecycle as an observer. It then returns a LifecycleObserverHandle holding the same
 * owner and observer as the effect's disposal result.
 */
package app.outlet

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: OutletViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The observer is added before the handle is built, so the handle always refers to an
        // observer that is already registered.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        return LifecycleObserverHandle(
            owner = lifecycleOwner,
            observer = lifecycleObserver,
        )
    }
}
