/*
 * Registers the view model as an observer of the owner's lifecycle when the effect starts.
 */
package app.recentitems

import jp.co.ixralia.fril.ui.mylist.recentlyvieweditemlist.RecentlyViewedItemListViewModel
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: RecentlyViewedItemListViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        lifecycleOwner.lifecycle.addObserver(observer)
        // The returned result holds the same owner and observer, so both are available when the
        // effect is disposed.
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
