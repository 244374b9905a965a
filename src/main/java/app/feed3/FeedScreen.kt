/*
 * Top-level feed composable that sorts the FeedState and the loading flag into one of three
 * MessageType states. It then crossfades between them with a spring animation, handing the drawing
 * of each state to FeedStateContent. The classification is recomputed on every recomposition, so a
 * change in the load state, the selection or the items' removed flags can switch the view.
 */
package app.feed3

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import app.itemlist.ui.FollowedUsersModel
import app.itemlist.ui.LoadState2
import app.itemlist.ui.MessageType
import app.ui.IconLabelPair
import mylist.model.MyListItem

class FeedScreen(
    private val state: FeedState,
    private val loadingEnabled: Boolean,
    private val onRetry: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onItemClick: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit,
    private val onItemDismiss: (Int) -> Unit,
    private val onItemSelect: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit,
    private val onItemToggle: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload, Boolean) -> Unit,
    private val onItemMove: (Int, Int, MyListItem) -> Unit,
    private val theme: IconLabelPair
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Order matters: an Error load state wins over everything. Loading or isSelected then
        // forces Content even if every item is removed. Only after that does an all-removed list
        // become EmptyMessage.
        val messageType = when {
            state.itemHolder == LoadState2.Error -> MessageType.ErrorMessage
            (loadingEnabled || state.isSelected) -> MessageType.Content
            // The list counts as empty when every item in it has been removed
            state.events.all {
                (it as FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload).removed.value
            } -> MessageType.EmptyMessage
            else -> MessageType.Content
        }
        val animationSpec = spring<Float>()
        // Crossfade may draw the old and new states at once; both receive the current messageType
        // through the constructor, while the lambda argument is the state being drawn.
        Crossfade(
            targetState = messageType,
            animationSpec = animationSpec,
            content = FeedStateContent(
                onRetry,
                state,
                onRefresh,
                onItemClick,
                onItemDismiss,
                onItemSelect,
                onItemToggle,
                onItemMove,
                loadingEnabled,
                messageType,
                theme
            )
        )
    }
}
