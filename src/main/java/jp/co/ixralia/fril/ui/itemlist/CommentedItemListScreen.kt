package jp.co.ixralia.fril.ui.itemlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.item.list.ItemListRoute

/**
 * Composable body for the commented item list: binds the activity's finish and item opening into
 * handlers kept across recompositions, then hands them to ItemListRoute.
 */
@Composable
fun CommentedItemListScreen(activity: CommentedItemListActivity) {
    val finishHandler = remember(activity) { FinishCommentedActivityReference(activity) }
    val eventHandler = remember(activity) { OpenItemDetailReference(activity) }
    ItemListRoute(finishHandler, eventHandler)
}
