/*
 * DisposableEffect body that adds the drafts view model as an observer of the owner's lifecycle.
 * It returns a LifecycleObserverDisposable built from that same owner and observer.
 */
package app.draft

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: DraftsViewModel
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {

        val owner = lifecycleOwner
        val lifecycle = owner.lifecycle
        val obs = observer

        lifecycle.addObserver(obs)

        return LifecycleObserverDisposable(owner, obs)
    }
}
