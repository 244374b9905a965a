/*
 * Serves as the body of a DisposableEffect: it registers the observer on the owner's lifecycle
 * when the effect starts. It then returns a result built from that same owner and observer pair,
 * for use when the effect is disposed.
 */
package app.search2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    val lifecycleOwner: LifecycleOwner,
    val lifecycleObserver: LifecycleObserver,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        return LifecycleObserverDisposable(lifecycleOwner, lifecycleObserver)
    }
}
