package app.recentitems

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.mylist.recentlyvieweditemlist.RecentlyViewedItemListViewModel

/**
 * Removes the view model registered by LifecycleObserverEffect when the effect leaves composition.
 */
class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: RecentlyViewedItemListViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
