/*
 * Fills a lazy column with one feed row per loaded item, or with a fixed run of placeholder rows,
 * and appends a loading footer when more pages remain. Each row's content is a FeedItemContent
 * sharing the same state and callbacks, so rows differ only by their index.
 */
package app.item.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.itemlist.ui.ItemModel
import app.ui.ItemDisplayOptions
import mylist.model.MyListItem

class FeedLazyColumnContent(
    val state: ItemModel<MyListItem>,
    val modifier: Modifier,
    val listState: ItemDisplayOptions,
    val onItemToggle: ((MyListItem, Boolean) -> Unit)?,
    val onItemAction: (Int, MyListItem) -> Unit,
    val showPlaceholders: Boolean,
    val enabled: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(
        columnScope: LazyListScope,
    ) {
        // Placeholder mode shows a fixed number of rows instead of the loaded items
        val contentCount = if (showPlaceholders) 10 else state.listItems.size
        columnScope.items(
            count = contentCount,
            contentType = ItemContentType(),
            itemContent = composableLambdaInstance(
                -1820147093,
                true,
                FeedItemContent(
                    state,
                    modifier,
                    listState,
                    onItemToggle,
                    onItemAction,
                    enabled,
                    showPlaceholders,
                )
            )
        )
        // Placeholder mode never shows the footer; with 25 items and hasMorePages true the column
        // has 26 entries, the last being the footer.
        if (!showPlaceholders && state.hasMorePages) {
            columnScope.item(
                contentType = RemoteProxy.LoadingFooter,
                content = composableLambdaInstance(-295740519, true, LoadingFooterContent(modifier)),
            )
        }
    }
}
