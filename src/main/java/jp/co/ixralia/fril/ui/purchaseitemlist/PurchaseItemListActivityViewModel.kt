/*
 * Drives a two-tab list of purchased items, one tab for purchases in progress and one for
 * completed ones, with each tab's state, items, loader and next request held at the same index in
 * parallel lists. loadItems picks the tab's loader, fetches a page from its stored request, then
 * replaces or appends the list and clears the loading flag; failures are emitted as events. On
 * resume it tracks a screen view plus a GA4 event naming the selected tab.
 */
package jp.co.ixralia.fril.ui.purchaseitemlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.LifecycleObserver

import cm.CoroutineScopeFactory

import cx.LoadingState
import cx.PurchaseType
import cx.TabState

import d2.ItemList

import dz.ItemLoader
import dz.LoadRequest
import dz.LoadResult

import gt.AnalyticsEvent
import gt.GA4Tracker
import gt.GoogleAnalyticsEvent
import gt.GoogleAnalyticsTracker

import jr.setTo

import kotlinx.coroutines.launch

import ms.PurchaseItems.PurchaseItem

import vu.PurchaseItemsRepository

import yx.PurchasedPurchaseItemsFetch
import yx.PurchasingPurchaseItemsFetch

class PurchaseItemListActivityViewModel(
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val gA4Tracker: GA4Tracker,
    purchaseItemsRepository: PurchaseItemsRepository,
) : ViewModel(), LifecycleObserver {

    sealed interface ViewEvent {
        data class ClickItem(val item: PurchaseItem) : ViewEvent

        data class LoadItemError(val throwable: Throwable) : ViewEvent
    }

    val events = CoroutineScopeFactory.create<ViewEvent>()

    var selectedTabIndex = PurchaseType.PURCHASING.index()

    val tabs = listOf(
        TabState(PurchaseType.PURCHASING),
        TabState(PurchaseType.PURCHASED),
    )
    private val items = listOf(
        ItemList<PurchaseItem>(),
        ItemList<PurchaseItem>(),
    )

    private val loaders = listOf(
        ItemLoader("purchasing", purchaseItemsRepository, 30, PurchasingPurchaseItemsFetch(this)),
        ItemLoader("purchased", purchaseItemsRepository, 30, PurchasedPurchaseItemsFetch(this)),
    )
    /**
     * Each tab starts with a cursor-less request, so its first load fetches from the beginning.
     */
    private val requests = mutableListOf<LoadRequest?>(
        LoadRequest(null, null),
        LoadRequest(null, null),
    )
    fun loadItems(type: PurchaseType, refresh: Boolean) {
        // A refresh is dropped until the tab reports isLoaded.
        if (refresh && !tabs[type.index()].isLoaded) return

        val index = type.index()
        // A refresh always restarts from a fresh request; otherwise a null stored request means no
        // further pages, and the call returns before any state changes.
        val request = (if (refresh) LoadRequest(null, null) else requests[index]) ?: return
        // ORs LOADING into the current flags so the other bits are kept.
        tabs[index].state.update(tabs[index].state.get() or LoadingState.LOADING.flag())
        viewModelScope.launch {
            val result = loaders[index].load(request)
            when (result) {
                is LoadResult.Success -> {
                    // A null request marks the last page, so later loads stop early.
                    requests[index] = result.nextRequest.takeIf { result.hasNextPage }
                    when {
                        // A loaded or refreshing tab has its list replaced by this page; otherwise
                        // the page is appended.
                        tabs[index].isLoaded || tabs[index].isRefreshing -> {
                            items[index].clear()
                            items[index].addAll(result.items)
                        }
                        else -> {
                            items[index].addAll(result.items)
                        }
                    }
                    // Resets the state to NONE, clearing every flag.
                    tabs[index].state.update(LoadingState.NONE.flag())
                }
                is LoadResult.Failure -> {
                    tabs[index].state.update(LoadingState.NONE.flag())
                    // trySend does not suspend, so a full or closed channel drops the error event.
                    events.trySend(ViewEvent.LoadItemError(result.throwable))
                }
            }
        }
    }

    override fun onResume() {
        googleAnalyticsTracker.track(GoogleAnalyticsEvent.Screen.PurchaseItemList)
        sendTabScreenEvent()
    }
    fun sendTabScreenEvent() {
        // Any index other than the purchasing one gets the second label.
        val tabName = if (selectedTabIndex == PurchaseType.PURCHASING.index()) "取引中" else "購入済"
        val data = "timeline_tab_name" setTo tabName
        val event = AnalyticsEvent(
            "purchase_items",
            "マイページ_購入した商品",
            "マイページ",
            data
        )
        gA4Tracker.track(event)
    }
}
