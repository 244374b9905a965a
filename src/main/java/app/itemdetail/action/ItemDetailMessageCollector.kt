/*
 * Turns comment-related UI events from the comment view model into actions on the item detail
 * activity, collecting them only while the lifecycle is at least minState. Events can update the
 * order view's comment count, open the comment list (titled for a reply or untitled), show an
 * error text in a snackbar, send users to registration before an inquiry, or open the inquiry page
 * in a web view. Every branch works on the activity passed as actor, while owner supplies only the
 * lifecycle.
 */
package app.itemdetail.action

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.auth2.ScreenType
import app.common2.ErrorMessages
import ch.e_2
import com.google.android.material.snackbar.Snackbar
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailCommentViewModel
import jp.co.ixralia.fril.ui.webview.WebViewActivity

/**
 * コメント関連の [ItemDetailCommentViewModel.UiEvent] を受け取り、画面遷移や表示更新を行う。
 */
class ItemDetailMessageCollector(
    private val owner: ItemDetailActivity,
    private val minState: Lifecycle.State,
    private val messageFlow: e_2<ItemDetailCommentViewModel.UiEvent>,
    private val actor: ItemDetailActivity,
) {
    suspend operator fun invoke() {
        owner.lifecycle.repeatOnLifecycle(minState) {
            messageFlow.a { uiEvent ->
                when (uiEvent) {
                    is ItemDetailCommentViewModel.UiEvent.UpdateComment -> {
                        // The count passed to the order view is read from the event item's
                        // shippingCode field.
                        actor.binding.orderView.setCommentCount(uiEvent.item.shippingCode)
                    }

                    is ItemDetailCommentViewModel.UiEvent.ReplyComment -> {
                        // For a reply, the title is the formatted string resource with the
                        // replied-to user's name, and the event's route and comment position are
                        // passed through.
                        actor.openCommentList(
                            title = actor.getString(R.string.item_detail_comment_list_title_with_user_name, uiEvent.userName),
                            requestFocus = uiEvent.requestFocus,
                            targetRoute = uiEvent.route,
                            targetCommentPosition = uiEvent.position
                        )
                    }

                    is ItemDetailCommentViewModel.UiEvent.ShowSnackbar -> {
                        val root = actor.binding.root
                        // ErrorMessages derives the user-facing text from the throwable, using the
                        // activity as context.
                        val message = ErrorMessages.getErrorText(actor, uiEvent.throwable)
                        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).i()
                    }

                    is ItemDetailCommentViewModel.UiEvent.OpenCommentList -> {
                        // Unlike a reply, the list opens with no title and a target position of 0.
                        actor.openCommentList(
                            title = null,
                            requestFocus = uiEvent.requestFocus,
                            targetRoute = uiEvent.route,
                            targetCommentPosition = 0
                        )
                    }

                    is ItemDetailCommentViewModel.UiEvent.OpenStartRegistrationBeforeInquiry -> {
                        // The registration screen is opened with ScreenType.Inquiry, so it knows
                        // an inquiry led there.
                        actor.startActivity(
                            StartRegistrationActivity.IntentFactory.createIntent(actor, ScreenType.Inquiry),
                        )
                    }

                    is ItemDetailCommentViewModel.UiEvent.OpenInquiry -> {
                        val url = Uri.parse(actor.serverEnvRepository.getServerEnv().hostEnv.url)
                            .buildUpon()
                            .path("/official/inquiry")
                            .appendQueryParameter("item_id", uiEvent.itemId.toString())
                            .toString()
                        // The inquiry page opens in the in-app web view, titled with the inquiry
                        // link string.
                        actor.startActivity(
                            WebViewActivity.IntentFactory.createIntent(
                                context = actor,
                                url = url,
                                title = actor.getString(R.string.item_detail_comment_list_inquiry_link)
                            )
                        )
                    }
                }
            }
        }
    }
}
