/*
 * Connects VerificationRoute to the activity: onBack finishes it, and item events go to
 * RecentlyViewedItemListEventHandler.
 */
package jp.co.ixralia.fril.ui.mylist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.ixralia.fril.ui.mylist.recentlyvieweditemlist.VerificationRoute

@Composable
fun RecentlyViewedItemListContent(activity: RecentlyViewedItemListActivity) {
    // Keyed on the activity, so recomposition reuses both callbacks instead of creating new ones.
    val finish = remember(activity) {
        RecentlyViewedItemListFinishRef(activity)
    }
    val eventHandler = remember(activity) {
        RecentlyViewedItemListEventHandler(activity)
    }
    VerificationRoute(onBack = finish, onEvent = eventHandler)
}
