/*
 * Renders one followed-user row of a lazy list. It reads the item at the given index, builds the
 * shared item modifier with 8 dp bottom spacing, and draws the row with UserItem. Each UserItem
 * callback is wrapped so the adapter receives the row index along with the item. The adapter
 * therefore knows which row acted.
 */
package app.feed4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.itemlist.ui.FollowedUsersModel
import app.itemlist.ui.UserItem
import app.ui.ItemDetailRow

@Composable
fun LazyItemScope.ItemRowContent(
    items: FollowedUsersModel.FollowingUsersList,
    isGrid: Boolean,
    onClick: IndexedUserAdapter,
    onLongClick: IndexedUserToggleAdapter,
    onSelect: ItemRowMoveAction,
    fallbackImage: ItemDetailRow,
    index: Int,
) {
    val item = items[index]
    // In grid mode, itemModifier replaces the row's semantics with a single description.
    // UserItem's own semantics are then hidden from accessibility services.
    val modifier = itemModifier(isGrid)
        .padding(bottom = 8.dp)
    // The click lambdas capture index and item from this composition, so they report the row that
    // was drawn.
    UserItem(
        item = item,
        onClick = {
            onClick.invoke(index, item)
        },
        onLongClick = { isFavorite ->
            onLongClick.invoke(index, item, isFavorite)
        },
        onSelect = { sectionIndex, selectedItem ->
            onSelect.invoke(
                index,
                sectionIndex,
                selectedItem
            )
        },
        modifier = modifier,
        isGrid = isGrid,
        fallbackImage = fallbackImage,
    )
}
