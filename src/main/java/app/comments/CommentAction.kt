/*
 * Defines the comment actions: four carry the ItemHistory entry they act on, while Inquiry and
 * CommentList are data objects with no payload.
 */
package app.comments

import app.listing4.ItemHistory

sealed interface CommentAction {
    data class CommentClickAction(val comment: ItemHistory) : CommentAction
    data class CommentDeleteClickAction(val comment: ItemHistory) : CommentAction
    data class CommentReplyClickAction(val comment: ItemHistory) : CommentAction
    data class CommentReportClickAction(val comment: ItemHistory) : CommentAction
    data object Inquiry : CommentAction
    data object CommentList : CommentAction
}
