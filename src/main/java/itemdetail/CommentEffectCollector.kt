package itemdetail

import app.common2.ErrorMessages
import app.itemdetail.ItemId
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailCommentViewModel.UiEvent
import kotlinx.coroutines.flow.FlowCollector

/** The comment section's events: the comment list (to read, write or reply), errors, new counts. */
class CommentEffectCollector(private val activity: ItemDetailActivity) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.OpenCommentList -> activity.openComments(null, value.requestFocus, value.route, 0)
            is UiEvent.ReplyComment -> activity.openComments(value.userName, value.requestFocus, value.route, value.position)
            // Questions to a shop go through the comment list as well.
            is UiEvent.OpenInquiry -> activity.openComments(null, true, app.auth2.ScreenType.Comment, 0)
            UiEvent.OpenStartRegistrationBeforeInquiry -> activity.openComments(null, true, app.auth2.ScreenType.Comment, 0)
            is UiEvent.ShowSnackbar -> ErrorMessages.showError(activity, value.throwable)
            is UiEvent.UpdateComment -> activity.binding.orderView.setCommentCount(value.item.shippingCode)
        }
    }
}
