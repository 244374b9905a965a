/*
 * Fills a lazy list with one block of feed rows drawn by LazyItemsContent, then an optional
 * loading footer and an optional trailing spacer. The callbacks and flags pass straight through to
 * every row. showPlaceholders swaps the real rows for a fixed number of placeholder rows and
 * suppresses the footer. showSpacer both pads each row and appends the spacer item.
 */
package app.feed3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.itemlist.ui.FollowedUsersModel
import app.ui.IconLabelPair
import mylist.model.MyListItem

class FeedListContent(
    private val state: FeedState,
    private val modifier: Modifier,
    private val theme: IconLabelPair,
    private val onItemDismiss: (Int) -> Unit,
    private val onItemClick: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit,
    private val onItemSelect: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload) -> Unit,
    private val onItemToggle: (Int, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload, Boolean) -> Unit,
    private val onItemMove: (Int, Int, MyListItem) -> Unit,
    private val showPlaceholders: Boolean,
    private val showSpacer: Boolean
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // A fixed number of placeholder rows is shown while loading
        val itemCount = if (showPlaceholders) 10 else state.events.size
        // IndexToItemMapper supplies each row's contentType, which lets the lazy list reuse
        // compositions between rows of the same kind.
        scope.items(
            count = itemCount,
            itemContent = LazyItemsContent(
                state = state,
                modifier = modifier,
                theme = theme,
                onItemDismiss = onItemDismiss,
                onItemClick = onItemClick,
                onItemSelect = onItemSelect,
                onItemToggle = onItemToggle,
                onItemMove = onItemMove,
                showPlaceholders = showPlaceholders,
                withPadding = showSpacer
            ),
            contentType = IndexToItemMapper()
        )
        // The footer never appears in placeholder mode; e.g. showPlaceholders=false with
        // isSelected=true gives events.size rows plus the footer.
        if (!showPlaceholders && state.isSelected) {
            scope.item(contentType = ItemKind.LoadingFooter, content = LoadingFooterContent(modifier))
        }
        // The same flag is passed as withPadding above, so when it is set each row gets 8dp of
        // bottom padding and the list also ends with an 8dp spacer.
        if (showSpacer) {
            scope.item(contentType = ItemKind.Spacer, content = SpacerContent(modifier))
        }
    }
}
