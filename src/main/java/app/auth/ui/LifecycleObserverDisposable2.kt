package app.auth.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel

class LifecycleObserverDisposable2(
    private val owner: LifecycleOwner,
    private val observer: RakutenMemberInfoViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
