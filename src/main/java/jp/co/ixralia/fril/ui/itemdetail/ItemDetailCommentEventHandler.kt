/*
 * Routes each comment-area action on the item detail screen to a side effect. The comment list,
 * reply and inquiry actions read the item from the activity's commentViewModel, record tracking
 * and analytics, and then pass an event to that view model's events. Profile and report actions
 * start activities directly, and delete runs in the view model's coroutine scope. Each branch that
 * needs the item does nothing when it is null, so a tap before the item loads is ignored. The
 * screen bundle comes from itemDetailViewModel and is built on each call, before the null check.
 */
package jp.co.ixralia.fril.ui.itemdetail

import analytics.ClickItemDetailB2cInfoEvent
import analytics.ClickItemDetailCommentEvent
import analytics.ItemDetailTrackingEvent
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.comments.CommentAction as Action
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import kotlinx.coroutines.launch
import app.auth2.ScreenType

/**
 * [Action] を [ItemDetailCommentViewModel] の処理に変換する。
 */
class ItemDetailCommentEventHandler(private val activity: ItemDetailActivity) : Function1<Action, Unit> {

    override fun invoke(action: Action) {
        when (action) {
            is Action.CommentList -> {
                val viewModel = activity.commentViewModel
                val bundle = activity.itemDetailViewModel.createScreenBundle()
                val item = viewModel.item
                if (item != null) {
                    // The repository's current item is set to this id before any tracking or
                    // event, the same order the reply branch uses.
                    viewModel.commentRepository.setCurrentItem(item.id)
                    viewModel.tracker.track(ItemDetailTrackingEvent.CommentClick(item.id, item.name))
                    viewModel.analyticsLogger.log(ClickItemDetailCommentEvent(bundle))
                    val commentSection = viewModel.commentSection
                    // allCommentsShown is true only when hasMoreComments() is false, and
                    // screenType below comes from the same call, so true always pairs with Comment
                    // and false with AllComment.
                    val allCommentsShown = !commentSection.hasMoreComments()
                    // 未表示のコメントがあれば全件のコメント画面を開く
                    val screenType = if (!commentSection.hasMoreComments()) ScreenType.Comment else ScreenType.AllComment
                    viewModel.events.t(ItemDetailCommentViewModel.Event.OpenComments(allCommentsShown, screenType))
                }
            }
            is Action.Inquiry -> {
                val viewModel = activity.commentViewModel
                val bundle = activity.itemDetailViewModel.createScreenBundle()
                // A logged-out user gets only RequireLogin: no tracking, no analytics and no B2C
                // info event, even when the item is loaded.
                val isLoggedIn = viewModel.userSession.isLoggedIn()
                val events = viewModel.events
                if (!isLoggedIn) {
                    events.t(ItemDetailCommentViewModel.Event.RequireLogin)
                } else {
                    val item = viewModel.item
                    if (item != null) {
                        viewModel.tracker.track(ItemDetailTrackingEvent.B2cInfoClick(item.name, item.sellerId, item.id))
                        // The event name, action and screen strings are fixed; only the bundle
                        // changes from call to call.
                        viewModel.analyticsLogger.log(
                            ClickItemDetailB2cInfoEvent(
                                "click_item_detail_b2c_info",
                                "click",
                                bundle = bundle,
                                screenName = "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u901a\u5e38\u30fb\u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\uff09",
                                screenCategory = "\u5546\u54c1\u8a73\u7d30"
                            )
                        )
                        events.t(ItemDetailCommentViewModel.Event.OpenB2cInfo(item.id))
                    }
                }
            }
            is Action.CommentClickAction -> {
                // Opening the commenter's profile needs no loaded item and no login check, only
                // the comment's userId.
                val userId: Int = action.comment.userId
                activity.startActivity(ProfileActivity.createIntent(activity, userId))
            }
            is Action.CommentReplyClickAction -> {
                val viewModel = activity.commentViewModel
                val comment = action.comment
                val bundle = activity.itemDetailViewModel.createScreenBundle()
                val item = viewModel.item
                if (item != null) {
                    val commentSection = viewModel.commentSection
                    // indexOf matches by the comment's equals. If the comment is not in the list
                    // currently held (index -1), the tap does nothing, so ReplyComment always
                    // carries a real position in comments.
                    val index = commentSection.comments.indexOf(comment)
                    if (index != -1) {
                        viewModel.commentRepository.setCurrentItem(item.id)
                        viewModel.tracker.track(ItemDetailTrackingEvent.CommentClick(item.id, item.name))
                        viewModel.analyticsLogger.log(ClickItemDetailCommentEvent(bundle))
                        val allCommentsShown = !commentSection.hasMoreComments()
                        val screenType = if (!commentSection.hasMoreComments()) ScreenType.Comment else ScreenType.AllComment
                        // A null userName reaches the reply event as an empty string.
                        val userName = comment.userName ?: ""
                        viewModel.events.t(
                            ItemDetailCommentViewModel.Event.ReplyComment(userName, allCommentsShown, screenType, index)
                        )
                    }
                }
            }
            is Action.CommentReportClickAction -> {
                val commentId: Long = action.comment.id
                // The comment id travels as a Long extra under comment_id, and the screen is
                // started through the activity's reportCommentLauncher rather than startActivity.
                val intent = Intent(activity, ReportCommentActivity::class.java).apply {
                    putExtra("comment_id", commentId)
                }
                activity.reportCommentLauncher.launch(intent)
            }
            is Action.CommentDeleteClickAction -> {
                val viewModel = activity.commentViewModel
                val comment = action.comment
                // deleteComment runs in viewModelScope, so it is cancelled with the view model,
                // and invoke returns before the deletion finishes.
                viewModel.viewModelScope.launch {
                    viewModel.deleteComment(comment)
                }
            }
        }
    }
}
