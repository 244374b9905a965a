/*
 * Composes a single lazy-list row. It takes the payload at the given index, or the shared
 * placeholder payload, and wraps AnimatedItemContent in AnimatedVisibility. A row whose removed
 * flag is true is hidden with a vertical shrink, and a row that becomes visible expands in.
 */
package app.feed3

import S0.c_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.itemlist.ui.FollowedUsersModel
import app.ui.IconLabelPair
import mylist.model.MyListItem

class LazyItemsContent(
    private val state: FeedState,
    private val modifier: Modifier,
    private val theme: IconLabelPair,
    private val onItemDismiss: (Int) -> Unit,
    private val onItemClick: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit,
    private val onItemSelect: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit,
    private val onItemToggle: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload, Boolean) -> Unit,
    private val onItemMove: (Int, Int, MyListItem) -> Unit,
    private val showPlaceholders: Boolean,
    private val withPadding: Boolean
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // In placeholder mode the index is not used for lookup, so every row shows the same
        // payload. Otherwise the index must lie inside state.events, and the cast throws for any
        // other FeedEvent kind.
        val item = if (showPlaceholders) {
            FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload.placeholder
        } else {
            state.events[itemIndex] as FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload
        }
        // Removed items collapse out of the list
        val visible = !item.removed.value
        val verticalAlignment = c_2.a_2.j
        // Enter and exit use the same alignment, so a row grows from and collapses toward the same
        // edge.
        val enter = expandVertically(expandFrom = verticalAlignment)
        val exit = shrinkVertically(shrinkTowards = verticalAlignment)
        // withPadding adds 8dp below each row on the modifier given to AnimatedVisibility.
        val itemModifier = if (withPadding) {
            this.modifier.padding(bottom = 8.dp)
        } else {
            this.modifier
        }
        // The placeholder flag goes to AnimatedItemContent as enabled, which ItemRow receives as
        // showRadioButton.
        AnimatedVisibility(
            visible = visible,
            enter = enter,
            content = AnimatedItemContent(
                item = item,
                onItemClick = onItemClick,
                index = itemIndex,
                onItemDismiss = onItemDismiss,
                onItemSelect = onItemSelect,
                onItemToggle = onItemToggle,
                onItemMove = onItemMove,
                enabled = showPlaceholders,
                theme = theme
            ),
            exit = exit,
            modifier = itemModifier
        )
    }
}
