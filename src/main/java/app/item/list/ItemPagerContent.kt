/*
 * Builds the content lambda for a pager whose page index selects a SellStatus entry by ordinal, so
 * page 0 is the first entry. Each page looks up its own item model and binds the paging callbacks
 * to that page's status.
 */
package app.item.list

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.IconLabelPair
import mylist.model.MyListItem
import app.itemlist.ui.ItemModel
import sell.SellStatus

fun ItemPagerContent(
    pageItems: (SellStatus) -> ItemModel<MyListItem>,
    initialPage: Int,
    onOpenItem: (SellStatus) -> Unit,
    onBuyItem: (SellStatus) -> Unit,
    onReportItem: (SellStatus) -> Unit,
    onAction: (ItemAction) -> Unit,
    showCheckbox: Boolean,
    iconLabel: IconLabelPair,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val pageType = SellStatus.entries[page]
    val itemModel = pageItems(pageType)
    ItemListScreen(
        uiState = itemModel,
        emptyMessageResId = initialPage,
        onReachedBottom = { onOpenItem(pageType) },
        onRefresh = { onBuyItem(pageType) },
        onReloadWhenError = { onReportItem(pageType) },
        onItemClick = remember(onAction) { ItemIndexedActionHandler(onAction) },
        onItemCheckChange = if (showCheckbox) {
            // The adapter is remembered with onAction as its key, so it is recreated only when
            // onAction changes; when showCheckbox is false, no check callback is passed at all.
            remember(onAction) { ItemCheckedActionHandler(onAction) }
        } else {
            null
        },
        isNotSoldScreen = pageType == SellStatus.NOT_SOLD,
        emptyMessagePair = iconLabel,
    )
}
