/*
 * Wraps activity.finish as a no-argument function for back navigation.
 */
package jp.co.ixralia.fril.ui.mylist

class RecentlyViewedItemListFinishRef(private val activity: RecentlyViewedItemListActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
