/*
 * Connects FeedScreen to the activity: onBack finishes it, and screen events go to
 * SavedSearchConditionListEventHandler.
 */
package jp.co.ixralia.fril.ui.mylist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.ixralia.fril.ui.mylist.savedsearchconditionlist.FeedScreen

@Composable
fun SavedSearchConditionListContent(activity: SavedSearchConditionListActivity) {
    // Keyed on the activity, so recomposition reuses both callbacks instead of creating new ones.
    val finish = remember(activity) {
        SavedSearchConditionListFinishRef(activity)
    }
    val eventHandler = remember(activity) {
        SavedSearchConditionListEventHandler(activity)
    }

    FeedScreen(onBack = finish, onEvent = eventHandler)
}
