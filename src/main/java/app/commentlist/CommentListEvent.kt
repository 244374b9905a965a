package app.commentlist

import app.listing4.ItemHistory

/**
 * Clicks and input actions of the comment list screen, handled by CommentActionHandler; the
 * comment cases carry the comment they were made on.
 */
sealed interface CommentListEvent {
    data object CommentListBackEvent : CommentListEvent
    class DeleteClickEvent(val comment: ItemHistory) : CommentListEvent
    class ReplyClickEvent(val comment: ItemHistory) : CommentListEvent
    class NameClickEvent(val comment: ItemHistory) : CommentListEvent
    class ReportClickEvent(val comment: ItemHistory) : CommentListEvent
    class ThumbnailClickEvent(val comment: ItemHistory) : CommentListEvent
    class SendClickEvent(val message: String) : CommentListEvent
    data object TemplateClickEvent : CommentListEvent
}
