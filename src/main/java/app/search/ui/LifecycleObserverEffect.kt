/*
 * Acts as a DisposableEffect body that registers the ranking view model as an observer on the
 * owner's lifecycle. It then hands back a LifecycleObserverDisposable built from the same owner
 * and observer.
 */
package app.search.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.search2.LifecycleObserverDisposable
import jp.co.ixralia.fril.ui.search.RankingDetailViewModel

internal class LifecycleObserverEffect(
    val owner: LifecycleOwner,
    val observer: RankingDetailViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)
    }
}
