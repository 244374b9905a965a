/*
 * A no-argument callback that asks the view model's state machine to load with false.
 */
package app.recentitems

import jp.co.ixralia.fril.ui.mylist.recentlyvieweditemlist.RecentlyViewedItemListViewModel
class RefreshFunctionRef(
    private val receiver: RecentlyViewedItemListViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.stateMachine.load(false)
    }
}
