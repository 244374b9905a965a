/*
 * Renders one feed row as the content of an AnimatedVisibility block. It wraps each of the five
 * row callbacks in a small function object built from the callback and this row's index, plus the
 * payload where needed. It then hands those objects, the payload, the enabled flag and the theme
 * to ItemMenus.ItemRow. Each wrapper is remembered, so a recomposition with unchanged inputs
 * reuses the same instance.
 */
package app.feed3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.itemlist.ui.FollowedUsersModel
import app.itemlist.ui.ItemMenus
import app.ui.IconLabelPair
import mylist.model.MyListItem

class AnimatedItemContent(
    private val item: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload,
    private val onItemClick: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit,
    private val index: Int,
    private val onItemDismiss: (Int) -> Unit,
    private val onItemSelect: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit,
    private val onItemToggle: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload, Boolean) -> Unit,
    private val onItemMove: (Int, Int, MyListItem) -> Unit,
    private val enabled: Boolean,
    private val theme: IconLabelPair
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The keys list every value the wrapper captures, so a new callback, index or payload
        // rebuilds it.
        val onClick = remember(onItemClick, index, item) { RetryRequestAction(onItemClick, index, item) }
        // This wrapper captures no payload, so only the callback and the index are keys.
        val onDismiss = remember(onItemDismiss, index) { IntArgAction(index, onItemDismiss) }
        val onSelect = remember(onItemSelect, index, item) { RetryRequestCallback(onItemSelect, index, item) }
        val onToggle = remember(onItemToggle, index, item) { BooleanArgAction(onItemToggle, index, item) }
        // Fixes this row's index as the source position; e.g. index 3 with a drop at 5 calls
        // onItemMove(3, 5, item).
        val onMove = remember(onItemMove, index) { ItemMoveHandler(onItemMove, index) }
        // Dismiss is wired to the long click, select to swipe-to-delete, and the enabled flag to
        // showRadioButton.
        ItemMenus.ItemRow(
            payload = item,
            onClick = onClick,
            onLongClick = onDismiss,
            onSwipeToDelete = onSelect,
            onCheckedChange = onToggle,
            onMove = onMove,
            showRadioButton = enabled,
            theme = theme
        )
    }
}
