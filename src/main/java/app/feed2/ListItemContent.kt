package app.feed2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import catalog.CatalogItem

/**
 * One search hit's row ([ClickableItemRow]); a tap hands the hit and its position to [itemContent].
 */
fun ListItemContent(
    list: List<CatalogItem>,
    itemContent: (CatalogItem, Int) -> Unit,
    state: WalkthroughState,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = list[index]
    ClickableItemRow(item, ContentInvokeLambda(itemContent, item, index))
}
