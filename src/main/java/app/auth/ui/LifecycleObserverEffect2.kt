/*
 * Acts as a DisposableEffect body: it registers the view model as an observer of the owner's
 * lifecycle and returns LifecycleObserverDisposable, so disposal removes that same observer.
 */
package app.auth.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel

class LifecycleObserverEffect2(
    private val owner: LifecycleOwner,
    private val observer: RakutenMemberInfoViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)
    }
}
