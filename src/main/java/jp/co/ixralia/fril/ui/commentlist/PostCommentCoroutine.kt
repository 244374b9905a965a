/*
 * Posts a comment body for the current item. On success it records analytics, puts the new comment
 * at the top, broadcasts the count and clears the input. On failure it logs the error, drops focus
 * and shows a dialog. Like deletion, it sets "comment_changed" and sends SetResult so the calling
 * screen learns of the change.
 */
package jp.co.ixralia.fril.ui.commentlist

import analytics.AnalyticsEvent
import analytics.EventParameter
import androidx.compose.ui.text.input.TextFieldValue
import app.common2.ErrorMessages
import editevents.EditEvent
import logging.Logger

/**
 * コメントをサーバーに送信する
 */
class PostCommentCoroutine(private val viewModel: CommentListViewModel, private val body: String) {
    suspend fun run() {
        val item = viewModel.item

        val result = viewModel.commentListRepository.postComment(item.itemId, body)

        val comment = result.getOrNull()
        if (comment != null) {
            // Three trackers each record the post: the playback listener, karteTracker and a GA4
            // tap event that carries the item id and name.
            viewModel.eventTracker.trackComment(item)
            viewModel.karteTracker.logPostComment(item.itemId)
            val params = listOf(
                EventParameter.StringParameter("item_id", item.itemId.toString()),
                EventParameter.StringParameter("item_name", item.name ?: ""),
            )

            viewModel.ga4Tracker.trackEvent(
                AnalyticsEvent.ExhibitTapEvent(
                    event = "click_item_comment_post",
                    action = "comment",
                    parameters = params,
                    screenName = "商品コメント画面",
                    contentGroup = "商品詳細",
                ),
            )
            viewModel.savedStateHandle["comment_changed"] = true
            viewModel.events.trySend(CommentListScreenEvent.SetResult)
            // Index 0 puts the new comment at the top of the list.
            viewModel.state.comments.add(0, comment)
            // The count includes the new comment, so 3 comments become 4.
            val commentCount = viewModel.state.comments.size

            viewModel.busEventRepository.send(
                EditEvent.CommentCountChanged(
                    itemId = item.itemId,
                    commentCount = commentCount,
                ),
            )

            // An empty TextFieldValue clears both the text and the selection.
            viewModel.state.textFieldValue = TextFieldValue()
            viewModel.state.isFocused.value = false
        }

        result.exceptionOrNull()?.let {
            Logger.error(it)
            viewModel.state.isFocused.value = false
            viewModel.events.trySend(
                CommentListScreenEvent.ShowDialog(ErrorMessages.toUiError(it)),
            )
        }
    }
}
