package app.auth.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

internal class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: UserRegistrationVerificationViewModel,
) : DisposableEffectResult {
    /**
     * Must remove the same observer instance that was added, or the view model keeps getting
     * lifecycle events.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
