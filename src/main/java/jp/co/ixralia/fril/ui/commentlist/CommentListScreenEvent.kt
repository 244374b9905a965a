/*
 * Lists every action the comment list screen can ask its Activity to perform; messages stay
 * UiString values and are resolved against a Context only when shown.
 */
package jp.co.ixralia.fril.ui.commentlist

import app.messaging.UiString

sealed interface CommentListScreenEvent {
    data object FinishActivity : CommentListScreenEvent
    class ShowToast(val message: UiString) : CommentListScreenEvent
    class ShowDialog(val message: UiString) : CommentListScreenEvent
    class ShowProfile(val userId: Int) : CommentListScreenEvent
    class ReportComment(val commentId: Long) : CommentListScreenEvent
    data object SetResult : CommentListScreenEvent
}
