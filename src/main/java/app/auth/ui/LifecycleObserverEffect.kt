/*
 * When the effect starts, registers the view model as an observer of the owner's lifecycle. It
 * returns a LifecycleObserverDisposable that holds the same owner and observer for when the effect
 * leaves.
 */
package app.auth.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

internal class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val observer: UserRegistrationVerificationViewModel
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)
    }
}
