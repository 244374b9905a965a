/*
 * Draws the UI for one MessageType: the item list through ConditionCard for Content, or a
 * scrollable ActionBar message for the error and empty cases. It serves as the content of
 * FeedScreen's Crossfade, so invoke can run for an outgoing and an incoming type at the same time.
 * The type argument is the one being drawn, while feedState is the screen's current
 * classification.
 */
package app.feed3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.itemlist.ui.FollowedUsersModel
import app.itemlist.ui.MessageType
import app.ui.ActionBar
import app.ui.IconLabelPair
import app.ui.verticalScroll
import mylist.model.MyListItem

class FeedStateContent(
    private val onRetry: () -> Unit,
    private val state: FeedState,
    private val onRefresh: () -> Unit,
    private val onItemClick: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit,
    private val onItemDismiss: (Int) -> Unit,
    private val onItemSelect: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit,
    private val onItemToggle: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload, Boolean) -> Unit,
    private val onItemMove: (Int, Int, MyListItem) -> Unit,
    private val showHeader: Boolean,
    private val feedState: MessageType,
    private val theme: IconLabelPair
) : @Composable (MessageType) -> Unit {

    @Composable
    override fun invoke(type: MessageType) {
        when (type) {
            MessageType.Content -> {
                // True when loading is on or when this Content copy is fading against a different
                // current state; e.g. showHeader=false with feedState=ErrorMessage gives true.
                val selected = showHeader || feedState != MessageType.Content
                ConditionCard(
                    state,
                    onRefresh,
                    onItemClick,
                    onItemDismiss,
                    onItemSelect,
                    onItemToggle,
                    onItemMove,
                    null,
                    selected,
                    theme
                )
            }

            MessageType.ErrorMessage -> {
                // Both message branches use 64dp of vertical padding, even though their variables
                // are named differently.
                val empty = PaddingValues(vertical = 64.dp)
                val fill = i_2.d(Modifier, 1f)
                // Only the error branch passes onRetry here; the empty branch passes null in that
                // position.
                ActionBar(
                    2131952450,
                    onRetry,
                    verticalScroll(fill),
                    empty
                )
            }

            MessageType.EmptyMessage -> {
                val zero = PaddingValues(vertical = 64.dp)
                val fill = i_2.d(Modifier, 1f)
                ActionBar(
                    2131952608,
                    null,
                    verticalScroll(fill),
                    zero
                )
            }
        }
    }
}
