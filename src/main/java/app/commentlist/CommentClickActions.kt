/*
 * Five handler classes with the same shape. Each holds the screen's event callback and one
 * ItemHistory comment. Each call builds a fresh event of its kind around that comment and passes
 * it to the callback, so two calls send two separate events. None of them checks or changes the
 * comment.
 */
package app.commentlist

import app.listing4.ItemHistory

/** Click handlers of one comment row: each sends its event for [comment] to the screen's handler. */
class ThumbnailClickAction(private val onEvent: (CommentListEvent) -> Unit, private val comment: ItemHistory) : () -> Unit {
    override fun invoke() = onEvent(CommentListEvent.ThumbnailClickEvent(comment))
}

class NameClickAction(private val onEvent: (CommentListEvent) -> Unit, private val comment: ItemHistory) : () -> Unit {
    override fun invoke() = onEvent(CommentListEvent.NameClickEvent(comment))
}

class ReplyClickAction(private val onEvent: (CommentListEvent) -> Unit, private val comment: ItemHistory) : () -> Unit {
    override fun invoke() = onEvent(CommentListEvent.ReplyClickEvent(comment))
}

class ReportClickAction(private val onEvent: (CommentListEvent) -> Unit, private val comment: ItemHistory) : () -> Unit {
    override fun invoke() = onEvent(CommentListEvent.ReportClickEvent(comment))
}

/**
 * The delete event carries the whole comment, not an id. What deleting does is left to whoever
 * receives onEvent.
 */
class DeleteClickAction(private val onEvent: (CommentListEvent) -> Unit, private val comment: ItemHistory) : () -> Unit {
    override fun invoke() = onEvent(CommentListEvent.DeleteClickEvent(comment))
}
