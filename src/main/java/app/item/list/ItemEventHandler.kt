/*
 * Applies edit events from the bus to every loaded page of a PagedFeedViewModel by editing each
 * page's listItems in place. A deletion drops the row, a comment count change swaps in a copy with
 * the new count, and any other event is ignored.
 */
package app.item.list

import editevents.EditEvent
import kotlinx.coroutines.flow.FlowCollector

class ItemEventHandler(private val viewModel: PagedFeedViewModel): FlowCollector<EditEvent> {
    override suspend fun emit(value: EditEvent) {
        when (value) {

            is EditEvent.DeleteItem -> {
                val itemId = value.itemId
                // Each page is searched separately, so an item shown on several pages is removed
                // from all of them. Within one page only the first match is removed.
                viewModel.pageStates.forEach { pageState ->
                    val targetItems = pageState.uiState.listItems
                    val index =
                        targetItems.indexOfFirst { it.itemId == itemId }
                    if (index >= 0) {
                        targetItems.removeAt(index)
                    }
                }
            }

            is EditEvent.CommentCountChanged -> {
                val itemId = value.itemId
                viewModel.pageStates.forEach { pageState ->
                    val targetItems = pageState.uiState.listItems
                    val index =
                        targetItems.indexOfFirst { it.itemId == itemId }
                    if (index >= 0) {
                        val target = targetItems[index]
                        if (target.commentCount != value.commentCount) {
                            targetItems[index] =
                                target.copy(
                                    commentCount = value.commentCount
                                )
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
