/*
 * Holds the comment list for an item detail screen and keeps the selected item's comment count in
 * step with it. selectedItem must be set first, because updateComments returns early without it.
 * loadComments fetches comments through the repository and passes them to updateComments.
 * deleteComment deletes on the server, then removes the entry from the local list. Changes reach
 * the screen as UiEvents on eventChannel, a deletion is also sent as CommentCountChanged to
 * busEventRepository, and a failure in either call is logged and sent as ShowSnackbar.
 */
package jp.co.ixralia.fril.ui.itemdetail

import user.UserRegistry
import analytics.Tracker
import analytics.TrackingCallback
import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.auth2.ScreenType
import app.comment.CommentRepository
import app.comments.CommentsUiState
import app.common2.createDropOldestFlow
import app.itemdetail.ItemId
import app.listing4.ItemHistory
import editevents.EditEvent
import editevents.EventSink
import logging.Logger
import model.item.Item

class ItemDetailCommentViewModel(
    private val karteTracker: Tracker,
    private val googleAnalyticsTracker: TrackingCallback,
    private val userRegistry: UserRegistry,
    private val ga4Tracker: Analytics,
    private val commentListRepository: CommentRepository,
    private val busEventRepository: EventSink,
) : ViewModel() {

    /**
     * Set by the caller; the counts are written to this item, not to the item passed to
     * loadComments.
     */
    var selectedItem: Item? = null

    val commentListState = CommentsUiState()

    val eventChannel = createDropOldestFlow<UiEvent>()

    fun updateComments(comments: List<ItemHistory>) {
        // With no selected item, the list, the empty flag and the event are all left unchanged.
        val selectedItem = selectedItem ?: return
        // model.item.Item keeps the comment count in shippingCode (read from the JSON commentCount).
        selectedItem.shippingCode = comments.size
        // The list is cleared and refilled in place, so anything holding commentListState.comments
        // sees the new contents.
        commentListState.comments.clear()
        commentListState.comments.addAll(comments)
        // True only when there are no comments, e.g. 0 comments gives true and 1 gives false.
        commentListState.emptyState.value = comments.isEmpty()
        // Sends the same Item instance whose count was just overwritten.
        eventChannel.trySend(UiEvent.UpdateComment(selectedItem))
    }

    suspend fun loadComments(item: Item) {
        commentListRepository.fetchComments(item.itemId)
            .onSuccess {
                // A null result counts as no comments, so the count becomes 0 and emptyState
                // becomes true.
                updateComments(it ?: emptyList())
            }
            .onFailure { it ->
                Logger.e(it)
                eventChannel.trySend(UiEvent.ShowSnackbar(it))
            }
    }

    suspend fun deleteComment(itemHistory: ItemHistory) {
        commentListRepository.deleteComment(itemHistory.id)
            .onSuccess {
                // Found by equality; if the comment is not in the list, the server delete still
                // stands but no local state changes and no events go out.
                val index = commentListState.comments.indexOf(itemHistory)
                if (index != -1) {
                    commentListState.comments.removeAt(index)
                    commentListState.emptyState.value = commentListState.comments.isEmpty()

                    // Decrements only after a local removal, for example from 3 to 2, and only
                    // when selectedItem is set.
                    selectedItem?.let { item ->
                        item.shippingCode -= 1

                        eventChannel.trySend(UiEvent.UpdateComment(item))
                        busEventRepository.send(
                            EditEvent.CommentCountChanged(
                                itemId = item.itemId,
                                commentCount = item.shippingCode,
                            )
                        )
                    }
                }
            }
            .onFailure { it ->
                Logger.e(it)
                eventChannel.trySend(UiEvent.ShowSnackbar(it))
            }
    }

    /**
     * This class itself sends only ShowSnackbar and UpdateComment.
     */
    sealed interface UiEvent {
        data class OpenCommentList(
            val requestFocus: Boolean,
            val route: ScreenType,
        ) : UiEvent

        data class ReplyComment(
            val userName: String,
            val requestFocus: Boolean,
            val route: ScreenType,
            val position: Int,
        ) : UiEvent

        data class OpenInquiry(val itemId: ItemId) : UiEvent
        data object OpenStartRegistrationBeforeInquiry : UiEvent
        data class ShowSnackbar(val throwable: Throwable) : UiEvent
        data class UpdateComment(val item: Item) : UiEvent
    }
}
