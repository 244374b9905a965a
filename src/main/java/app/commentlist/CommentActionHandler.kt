/*
 * Turns each comment-list event into a response. A back event calls onDismiss. Delete and send
 * start coroutine objects in the view model's scope. Name, thumbnail and report taps push screen
 * events into viewModel.events. A reply fills the input with a mention of the comment's note. The
 * handler keeps no state of its own: everything it changes, such as the text field value and the
 * focus and loading flags, lives in viewModel.state.
 */
package app.commentlist

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import jp.co.ixralia.fril.ui.commentlist.CommentListScreenEvent
import jp.co.ixralia.fril.ui.commentlist.CommentListViewModel
import jp.co.ixralia.fril.ui.commentlist.DeleteCommentCoroutine
import jp.co.ixralia.fril.ui.commentlist.PostCommentCoroutine
import kotlinx.coroutines.launch
import analytics.AnalyticsEvent
import analytics.EventParameter

// Handler for comment actions
class CommentActionHandler(
    private val onDismiss: () -> Unit,
    private val viewModel: CommentListViewModel
) : (CommentListEvent) -> Unit {

    override fun invoke(action: CommentListEvent) {
        when (action) {
            CommentListEvent.CommentListBackEvent -> {
                onDismiss()
            }

            is CommentListEvent.DeleteClickEvent -> {
                val comment = action.comment
                // launch returns at once, so this branch ends before the deletion finishes, and
                // the work is tied to viewModelScope's lifetime.
                viewModel.viewModelScope.launch { DeleteCommentCoroutine(viewModel, comment).run() }
            }

            is CommentListEvent.ReplyClickEvent -> {
                val comment = action.comment
                val currentUserId = viewModel.userRegistry.currentUserId()

                // Check if replying to own comment
                if (currentUserId != null && comment.count == currentUserId) {
                    // A reply to a comment whose count equals the signed-in user's id does
                    // nothing: no analytics and no text change. With no user id (null) the check
                    // is skipped.
                    return
                }

                // A comment without a note also ends here, before tracking, so only replies that
                // go on to insert a mention are counted.
                val nickname = comment.note ?: return

                // Track analytics
                val item = viewModel.item
                val itemQualifiersList = listOf(
                    EventParameter.StringParameter("item_id", item.itemId.toString())
                )

                val analyticsEvent = AnalyticsEvent.DrawerTapEvent(
                    event = "click_item_comment_reply",
                    action = "click",
                    parameters = itemQualifiersList,
                    screenName = "商品コメント画面",
                    contentGroup = "商品詳細"
                )
                // The tap is tracked before the mention is built, with the item id as its only
                // parameter.
                viewModel.ga4Tracker.trackEvent(analyticsEvent)

                // Insert mention
                val mentionText = viewModel.formatMention(nickname)
                // A collapsed selection at the text's length puts the cursor after the mention;
                // for example, a 6-character mention gives TextRange(6, 6).
                val cursorPosition = mentionText.length
                val textFieldValue = TextFieldValue(
                    text = mentionText,
                    selection = TextRange(cursorPosition, cursorPosition)
                )

                // The mention alone replaces anything already typed in the field.
                viewModel.state.textFieldValue = textFieldValue
                viewModel.state.isLoading.value = true
            }

            is CommentListEvent.NameClickEvent -> {
                val userId = action.comment.count
                // trySend does not suspend, and its result is not checked here.
                viewModel.events.trySend(CommentListScreenEvent.ShowProfile(userId))
            }

            is CommentListEvent.ReportClickEvent -> {
                val commentId = action.comment.id
                viewModel.events.trySend(CommentListScreenEvent.ReportComment(commentId))
            }

            is CommentListEvent.ThumbnailClickEvent -> {
                val userId = action.comment.count
                // A thumbnail tap opens the same profile as a name tap, keyed by the comment's
                // count.
                viewModel.events.trySend(CommentListScreenEvent.ShowProfile(userId))
            }

            is CommentListEvent.SendClickEvent -> {
                val commentText = action.message
                // Focus is requested before posting starts; the post itself runs asynchronously.
                viewModel.state.isFocused.value = true
                viewModel.viewModelScope.launch { PostCommentCoroutine(viewModel, commentText).run() }
            }

            is CommentListEvent.TemplateClickEvent -> {
                throw NullPointerException()
            }
        }
    }
}
