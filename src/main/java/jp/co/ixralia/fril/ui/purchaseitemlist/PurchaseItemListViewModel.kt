/*
 * Keeps two paged item lists, one per PageType, each with its own loader, next-page request and UI
 * load state. loadPage marks a tab as loading and runs that tab's loader in viewModelScope. On
 * success the next request is stored and the items are replaced or appended; on error the loading
 * flag is cleared and a LoadItemError is sent on the events channel. As a lifecycle observer it
 * records a screen view on resume, titled from selectedTab.
 */
package jp.co.ixralia.fril.ui.purchaseitemlist

import analytics.Analytics
import analytics.GoogleAnalyticsTracker
import analytics.Screen
import analytics.ScreenEventVariantC
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.itemdetail.Items
import app.purchaseitemlist.flows.PurchasedPageCallback
import app.purchaseitemlist.flows.PurchasingPageCallback
import app.itemsearch.ItemRepository
import javax.inject.Inject
import app.orders.ui.LoadFlags
import app.orders.ui.PageType
import app.orders.ui.PurchaseUiStateImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import purchase.paging.PagingResult
import purchase.paging.PurchaseItemPagingInfo
import purchase.paging.PurchaseItemsLoader
import analytics.setTo
import androidx.lifecycle.LifecycleOwner

class PurchaseItemListViewModel
    @Inject
    constructor(
        val googleAnalyticsTracker: GoogleAnalyticsTracker,
        val gA4Tracker: Analytics,
        purchaseItemsRepository: ItemRepository,
    ) : ViewModel(), LifecycleAwareObserver {
        val events: Channel<PurchaseItemListViewModel.ViewModelEvent> = createDropOldestFlow()

        @Suppress("MagicNumber")
        private val LIMIT = 30
        var selectedTab = PageType.PURCHASING.num
        // tabStates, itemLists, pagers and pageRequests must all list entries in PageType number
        // order, because every lookup indexes them by pageType.num.
        val tabStates =
            listOf(
                PurchaseUiStateImpl(PageType.PURCHASING),
                PurchaseUiStateImpl(PageType.PURCHASED),
            )

        // Loaded items of each tab, indexed by the tab's PageType number.
        val itemLists =
            listOf(
                SnapshotStateList<Items.Item>(),
                SnapshotStateList<Items.Item>(),
            )

        val pagers =
            listOf(
                PurchaseItemsLoader(
                    "purchasing",
                    purchaseItemsRepository,
                    LIMIT,
                    PurchasingPageCallback(this),
                ),
                PurchaseItemsLoader(
                    "purchased",
                    purchaseItemsRepository,
                    LIMIT,
                    PurchasedPageCallback(this),
                ),
            )

        // A null entry means the tab has no further page. Both entries start as a request built
        // from two nulls.
        val pageRequests =
            mutableListOf<PurchaseItemPagingInfo?>(
                PurchaseItemPagingInfo(null, null),
                PurchaseItemPagingInfo(null, null),
            )

        sealed interface ViewModelEvent {
            data class LoadItemError(
                val throwable: Exception,
            ) : ViewModelEvent

            data class ClickItem(
                val item: Items.Item,
            ) : ViewModelEvent
        }

        override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)
        override fun onResume() {
            googleAnalyticsTracker.onAction(Screen.PurchaseItems)
            trackScreen()
        }

        fun loadPage(
            pageType: PageType,
            initialLoad: Boolean,
        ) {
            // An initial-load request runs only while the tab still reports isInitial; non-initial
            // requests skip this check.
            if (initialLoad && !tabStates[pageType.num].isInitial) {
                return
            }
            // Null means the previous page reported no next page, so nothing more is loaded.
            val pagingInfo = pageRequests[pageType.num] ?: return
            // OR-ing in LOADING keeps any other bits already set in the load state.
            tabStates[pageType.num].loadState.intValue =
                LoadFlags.LOADING.num or tabStates[pageType.num].loadState.intValue
            viewModelScope.launch {
                val pager = pagers[pageType.num]
                val result = pager.loadPage(pagingInfo)
                when (result) {
                    is PagingResult.Page ->
                        success(
                            pageType,
                            result,
                        )
                    is PagingResult.Error ->
                        error(
                            pageType,
                            result,
                        )
                }
            }
        }

        private fun success(
            pageType: PageType,
            result: PagingResult.Page<Items, Items.Item>,
        ) {
            // When hasNext is true the next request is nextKey, otherwise null, which makes later
            // loadPage calls for this tab return early.
            pageRequests[pageType.num] =
                when {
                    result.hasNext -> result.nextKey
                    else -> null
                }

            val data = result.data
            if (tabStates[pageType.num].isInitial ||
                tabStates[pageType.num].isRefreshing
            ) {
                // refresh
                itemLists[pageType.num].clear()
                itemLists[pageType.num].addAll(data)
            } else {
                itemLists[pageType.num].addAll(data) // append page
            }
            tabStates[pageType.num].loadState.intValue = LoadFlags.NONE.num
        }

        private fun error(
            pageType: PageType,
            result: PagingResult.Error<Items, Items.Item>,
        ) {
            // The item list and stored page request are left unchanged, so a later loadPage asks
            // for the same page again.
            tabStates[pageType.num].loadState.intValue = LoadFlags.NONE.num
            events.trySend(ViewModelEvent.LoadItemError(result.throwable))
        }

        fun trackScreen() {
            // Any tab number other than PURCHASING gets the second title.
            val title = when (selectedTab) {
                PageType.PURCHASING.num -> "取引中"
                else -> "購入済"
            }
            gA4Tracker.showScreen(
                ScreenEventVariantC(
                    screenName = "purchase_items",
                    screenTitle = "マイページ_購入した商品",
                    contentGroup = "マイページ",
                    params = listOf("timeline_tab_name" setTo title),
                ),
            )
        }
    }
