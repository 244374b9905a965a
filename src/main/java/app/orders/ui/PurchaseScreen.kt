/*
 * A stateless screen: items and per-tab state come in, and user intent goes out through onLoad and
 * onAction. Each tab's PurchaseUiStateImpl is read during composition, so changes to its loadState
 * or badgeCount recompose the tab row and the page. The pager's current index is sent as a
 * TabClick whenever it changes. Each page decides between loading bar, empty text and list from
 * its own state's flags and item list.
 */
package app.orders.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.itemdetail.Items
import app.theme.ColorPalette
import app.ui.FullWidthBar
import app.ui.LoadingIndicator
import app.ui.TopAppBar
import app.ui.pageEffect
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemlist.purchased.PurchasedItemListAction
import kotlinx.coroutines.launch

/**
 * The purchased item list: an app bar, a tab per PageType (with the tab's to-do count), and a
 * pager whose pages list that tab's items. Each page asks for its first page when it is shown and
 * for the next one when its last row shows.
 */
@Composable
fun PurchaseScreen(
    purchasingItems: List<Items.Item>,
    purchasingTabState: PurchaseUiStateImpl,
    purchasedItems: List<Items.Item>,
    purchasedTabState: PurchaseUiStateImpl,
    onLoad: (PageAction) -> Unit,
    onAction: (PurchasedItemListAction) -> Unit,
) {
    // The order must match PageType.num: index 0 is purchasing and index 1 is purchased. titles
    // and the pager's initial page index into this same list.
    val pages = listOf(purchasingItems to purchasingTabState, purchasedItems to purchasedTabState)
    val titles = listOf(R.string.purchase_items_tab_purchasing, R.string.purchase_items_tab_purchased)
    // The page count is pages.size, which is 2, and the pager opens on PURCHASING.
    val pagerState = rememberPagerState(initialPage = PageType.PURCHASING.num) { pages.size }
    val scope = rememberCoroutineScope()
    // This runs on first composition with index 0 and again each time the current page changes,
    // whether by swipe or by a tab tap.
    LaunchedEffect(pagerState.currentPage) { onAction(PurchasedItemListAction.TabClick(pagerState.currentPage)) }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = stringResource(R.string.mypage_account_purchase_item_list),
            navigateUp = { onAction(PurchasedItemListAction.RetryClick) },
            elevation = 0.dp,
        )
        TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = ColorPalette.headerBackground) {
            pages.forEachIndexed { index, (_, state) ->
                val count = state.badgeCount.value
                Tab(
                    selected = index == pagerState.currentPage,
                    onClick = { scope.launch { pagerState.scrollToPage(index) } },
                    text = { Text(stringResource(titles[index]) + (count?.let { " ($it)" } ?: "")) },
                )
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) { page ->
            val (items, state) = pages[page]
            val pageType = state.pageType
            // This is keyed on pageType, so it fires when a page enters composition. It can fire
            // again when the pager composes that page anew.
            LaunchedEffect(pageType) { onLoad(PageAction.Load(pageType, true)) }
            when {
                // While the INITIAL bit is set, the bar shows even if items are already present.
                state.isInitial -> FullWidthBar()
                // The empty text appears only once INITIAL is cleared and the list is still empty.
                items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.purchase_items_empty))
                }
                else -> {
                    // The scroll state lives in the tab's state object, so the position survives
                    // recomposition of the page.
                    LazyColumn(Modifier.fillMaxSize().background(Color.White), state = state.scrollDelegate) {
                        // Keys come from itemId, and LazyColumn throws if two rows share one.
                        items(items, key = { it.itemId }) { item ->
                            Column(
                                Modifier.fillMaxWidth().clickable { onAction(PurchasedItemListAction.ItemClick(item)) }
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                            ) {
                                Text(item.itemName.orEmpty(), maxLines = 1)
                                // The price is printed as it arrives, with no digit grouping. For
                                // example, 1500 shows as ¥1500.
                                Text("¥${item.price}")
                            }
                            Divider()
                        }
                        // The trailing indicator row exists only while the LOADING bit is set.
                        if (state.isLoading) item { LoadingIndicator() }
                    }
                    // This runs only in the list branch, so no next-page load is asked for while a
                    // tab is initial or empty.
                    state.scrollDelegate.pageEffect { onLoad(PageAction.Load(pageType, false)) }
                }
            }
        }
    }
}
