/*
 * Deletes one comment through the repository. On a non-null success it marks the list as changed,
 * removes the comment locally and broadcasts the new comment count. A failure is logged and shown
 * as a toast. A successful call that returns null changes nothing.
 */
package jp.co.ixralia.fril.ui.commentlist

import app.common2.ErrorMessages
import editevents.EditEvent
import app.listing4.ItemHistory
import logging.Logger

/**
 * コメントの削除メソッド
 * 成功したらコメントが一覧から消える
 */
class DeleteCommentCoroutine(private val viewModel: CommentListViewModel, private val comment: ItemHistory) {
    suspend fun run() {
        val result = viewModel.commentListRepository.deleteComment(comment.id)

        val deleted = result.getOrNull()
        if (deleted != null) {
            viewModel.savedStateHandle["comment_changed"] = true
            viewModel.events.trySend(CommentListScreenEvent.SetResult)
            // The comment is found by equality; if it is absent, the list stays as it is but the
            // count is still broadcast.
            val deletedIndex = viewModel.state.comments.indexOf(comment)
            if (deletedIndex != -1) {
                viewModel.state.comments.removeAt(deletedIndex)
            }
            // The count is taken after removal, so 5 comments become 4.
            val commentCount = viewModel.state.comments.size

            viewModel.busEventRepository.send(
                EditEvent.CommentCountChanged(
                    itemId = viewModel.item.itemId,
                    commentCount = commentCount,
                )
            )
        }

        result.exceptionOrNull()?.let { error ->
            Logger.error(error)
            viewModel.events.trySend(
                CommentListScreenEvent.ShowToast(ErrorMessages.toUiError(error)),
            )
        }
    }
}
