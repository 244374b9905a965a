/*
 * Holds the state behind a three-tab list of the user's sell items (SELLING, TRADING, SOLD) and
 * loads it page by page from SellItemDataSource. Each tab's items, count and visibility live in
 * Compose state lists indexed by the tab's ordinal, while pagingStates keeps each tab's cursor.
 * Campaign configs collected from the repository, together with whether the SELLING tab has items,
 * decide that tab's visibility state. Events for the screen, including load errors, go out through
 * eventChannel, and each resume sends analytics for the current tab.
 */
package jp.co.ixralia.fril.fragment.itemlist

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.setTo

import api.ListItem
import api.PageState

import cashback.TorreLioBackConfigs
import cashback.TorreLioBackConfigsRepository

import channels.EventChannel

import datasource.SellItemDataSource

import events.createEventChannel

import item.ItemId

import jp.co.ixralia.fril.R

import kotlinx.coroutines.launch

import listing.ListLoadState
import listing.ScrollPosition

import repository.RakutenCashBackConfigsRepositoryImpl

import screen.ScreenLifecycleObserver

import sellitem.ItemListState
import sellitem.SellItemTabType
import sellitem.TabCount
import sellitem.TabVisibility
import sellitem.VisibilityContent
import sellitem.VisibilityState

import serverenv.ServerEnvRepository

import tracking.GA4Tracker
import tracking.GoogleAnalyticsEvent
import tracking.GoogleAnalyticsTracker
import tracking.ScreenViewEvent

import usecase.UseCasePostLikeItems

class SellItemViewModel(
    val sellItemDataSource: SellItemDataSource,
    torreLioBackConfigsRepository: RakutenCashBackConfigsRepositoryImpl,
    val serverEnvRepository: ServerEnvRepository,
    val googleAnalyticsTracker: GoogleAnalyticsTracker,
    val gA4Tracker: GA4Tracker,
    val useCasePostLikeItems: UseCasePostLikeItems
) : ViewModel(), ScreenLifecycleObserver {
    /**
     * One-shot outputs for the screen; Error, carrying the throwable from a failed page load, is
     * the only one sent within this class.
     */
    sealed interface Event {
        data class OpenSuperKangen(
            val url: String,
            val titleId: Int = R.string.point_back_campaign_super_kangen_title,
            val faqUrl: String
        ) : Event
        data class OpenItemDetail(val itemId: ItemId) : Event
        data class OpenTransaction(val itemId: ItemId) : Event
        data class Error(val e: Throwable) : Event
    }
    val torreLioBackConfigsRepository: TorreLioBackConfigsRepository = torreLioBackConfigsRepository
    /**
     * The position of each entry must equal its tab's ordinal, because every access uses
     * tab.ordinal as the index; the same holds for tabCounts and tabVisibility.
     */
    val tabItems = mutableStateListOf(ItemListState(0), ItemListState(0), ItemListState(0))
    val tabCounts = mutableStateListOf(
        TabCount(SellItemTabType.SELLING, 0),
        TabCount(SellItemTabType.TRADING, 0),
        TabCount(SellItemTabType.SOLD, 0)
    )
    /**
     * Only the SELLING slot starts non-empty and is ever recomputed, by updateSellingVisibility;
     * the other two stay EMPTY.
     */
    val tabVisibility = mutableStateListOf(
        TabVisibility(0),
        TabVisibility.EMPTY,
        TabVisibility.EMPTY
    )
    var campaignInfo: TorreLioBackConfigs? = null
    var currentTab: SellItemTabType = SellItemTabType.SELLING
    val eventChannel: EventChannel<Event> = createEventChannel()
    /**
     * Cursor to request next for each tab; a reload resets it to PageState(0), and each successful
     * response replaces it with nextPageState.
     */
    val pagingStates = hashMapOf(
        SellItemTabType.SELLING to PageState(0),
        SellItemTabType.TRADING to PageState(0),
        SellItemTabType.SOLD to PageState(0)
    )
    init {
        // Every new configs value is stored and re-evaluates the SELLING visibility, so configs
        // that arrive after the items still update it.
        viewModelScope.launch {
            torreLioBackConfigsRepository.configs.collect { configs ->
                campaignInfo = configs
                updateSellingVisibility()
            }
        }
        // Only SELLING and TRADING load at start; SOLD first loads on an item update or an
        // explicit loadItems call.
        listOf(SellItemTabType.SELLING, SellItemTabType.TRADING).forEach {
            loadItems(it, true)
        }
        loadCashBackConfigs()
        viewModelScope.launch {
            // Any item update reloads all three tabs from their first page, dropping items paged
            // in so far.
            sellItemDataSource.itemUpdates.collect {
                SellItemTabType.entries.forEach { tab -> loadItems(tab, true) }
            }
        }
    }
    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) { onResume() }
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
    fun loadCashBackConfigs() {
        viewModelScope.launch {
            torreLioBackConfigsRepository.fetchConfigs()
        }
    }
    fun loadItems(
        tab: SellItemTabType = currentTab,
        reload: Boolean = false,
        pullToRefresh: Boolean = false
    ) {
        // Resetting before the request makes the call below start from the first page.
        if (reload) pagingStates[tab] = PageState(0)
        when {
            // A reload sets two states, PULL_TO_REFRESH or INITIAL together with LOADING, while a
            // next-page load sets only LOADING.
            reload && pullToRefresh -> tabItems[tab.ordinal].setLoadStates(ListLoadState.PULL_TO_REFRESH, ListLoadState.LOADING)
            reload -> tabItems[tab.ordinal].setLoadStates(ListLoadState.INITIAL, ListLoadState.LOADING)
            else -> tabItems[tab.ordinal].setLoadState(ListLoadState.LOADING)
        }
        viewModelScope.launch {
            // Requests the next page of 30 items for the tab.
            sellItemDataSource.getSellItems(
                tab.statusParam(),
                requireNotNull(pagingStates[tab]).cursor,
                30
            ).onSuccess { response ->
                pagingStates[tab] = response.nextPageState
                // The count is written only when it changed, so an equal total causes no
                // state-list write.
                if (tabCounts[tab.ordinal].count != response.totalCount) {
                    tabCounts[tab.ordinal] = tabCounts[tab.ordinal].copy(count = response.totalCount)
                }
                if (reload) {
                    replaceItems(tab, response.items)
                } else {
                    // Appends the page to a copy of the list and stores a new ItemListState in the
                    // state list, so the change goes through the observable slot.
                    tabItems[tab.ordinal] = tabItems[tab.ordinal].copy(
                        items = tabItems[tab.ordinal].items.toMutableList().apply { addAll(response.items) }
                    )
                }
                // Runs after the slot may have been replaced, so it acts on the newly stored
                // element, not the old one.
                tabItems[tab.ordinal].setLoadState(ListLoadState.NONE)
                // SELLING visibility depends on whether that tab has items, so it is recomputed
                // after its items change.
                if (tab == SellItemTabType.SELLING) updateSellingVisibility()
            }.onFailure { throwable ->
                tabItems[tab.ordinal].setLoadState(ListLoadState.NONE)
                // The cursor is left unchanged on failure, so the next call requests the same page
                // again.
                eventChannel.send(Event.Error(throwable))
            }
        }
    }
    fun replaceItems(tab: SellItemTabType, items: List<ListItem>) {
        tabItems[tab.ordinal] = tabItems[tab.ordinal].copy(items = items)
    }
    fun scrollToTop(tab: SellItemTabType) {
        viewModelScope.launch {
            tabItems[tab.ordinal].scrollEvents.emit(ScrollPosition.TOP)
        }
    }
    fun updateSellingVisibility() {
        val tab = SellItemTabType.SELLING
        val idx = tab.ordinal
        val hasItems = tabItems[idx].items.isNotEmpty()
        val campaign = campaignInfo

        // Example: configs present but isAvailable false, with items, gives PENDING; no configs or
        // an empty SELLING list gives NONE, whatever the campaign.
        tabVisibility[idx] = when {
            campaign != null && campaign.isAvailable() && hasItems -> {
                // A missing first campaign still yields CONFIGURED, with a null label, score 0f
                // and count 0.
                val first = campaign.campaigns.firstOrNull()
                val content = listOf(
                    VisibilityContent.Label(first?.title),
                    VisibilityContent.Score(first?.rate ?: 0f),
                    VisibilityContent.Count(first?.count ?: 0)
                )
                tabVisibility[idx].copy(
                    visibilityState = VisibilityState.CONFIGURED,
                    contents = content
                )
            }
            campaign != null && hasItems -> tabVisibility[idx].copy(
                visibilityState = VisibilityState.PENDING
            )
            else -> tabVisibility[idx].copy(
                visibilityState = VisibilityState.NONE
            )
        }
    }
    /**
     * Returns -1 when no item has the id.
     */
    fun indexOfItem(state: ItemListState, id: ItemId): Int = state.items.indexOfFirst { it.id == id }
    fun trackTimelineTab() {
        // Maps the current tab to its label for the timeline_tab_name parameter.
        val tabName = when (currentTab) {
            SellItemTabType.SELLING -> "出品中"
            SellItemTabType.TRADING -> "取引中"
            SellItemTabType.SOLD -> "売却済"
        }
        gA4Tracker.logEvent(
            ScreenViewEvent(
                "sell_items",
                "マイページ_出品した商品",
                "マイページ",
                "timeline_tab_name" setTo tabName
            )
        )
    }
    /**
     * Reached from onResume(owner), so each resume sends the SellItems event and a GA4 screen view
     * naming the current tab.
     */
    override fun onResume() {
        googleAnalyticsTracker.send(GoogleAnalyticsEvent.SellItems)
        trackTimelineTab()
    }
}
