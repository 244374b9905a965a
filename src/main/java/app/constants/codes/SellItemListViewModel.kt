/*
 * Holds Compose state for three item tabs (selling, trading, sold): per-tab item lists, header
 * counts, paging cursors and a super kangen banner state. fetchItems pages items from the sell use
 * case, replaces or appends the tab's list, and stores the returned cursor for the next page. The
 * cashback config flow and the selling list together decide the banner state through
 * refreshVisibility. Navigation requests and errors go out through the events flow. A like flow
 * keeps like counts current in every tab.
 */
package app.constants.codes

import analytics.Screen
import analytics.ScreenEventVariantE
import analytics.TrackingCallback
import analytics.Analytics
import analytics.setTo
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cashback.CashBackRepository
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.feed.RefreshState
import app.feed.ScrollTarget
import app.host.config.ServerEnvHeaderProvider
import app.itemdetail.ItemId
import app.valdazo.ui.ConfigState
import app.valdazo.ui.ValdaZoTabUiState
import app.valdazo.ui.ValdaZoUiState
import app.valdazo.ui.ValdaZoTabType as TabType
import app.valdazo.ui.UiMessage
import app.valdazo.ui.SuperKangenConfiguredUiState
import app.cashback.CashBackConfigFetchJob
import app.postlike.PostLikeTracker
import app.sell2.SellItemUseCase
import cashback.TorreLioBackConfigs
import kotlinx.coroutines.launch
import sell.ListItem
import sell.SellItemLoadParams
import androidx.lifecycle.LifecycleOwner

class SellItemListViewModel(
    private val sellItemDataSource: SellItemUseCase,
    private val torreLioBackConfigsRepository: CashBackRepository,
    val serverEnvRepository: ServerEnvHeaderProvider,
    private val googleAnalyticsTracker: TrackingCallback,
    val gA4Tracker: Analytics,
    internal val useCasePostLikeItems: PostLikeTracker,
) : ViewModel(), LifecycleAwareObserver {
    /**
     * One-off requests for the screen, sent through events rather than held as state.
     */
    sealed interface UiEvent {
        data class OpenItemDetail(val itemId: ItemId) : UiEvent
        data class OpenTransaction(val itemId: ItemId) : UiEvent
        data class OpenSuperKangen(
            val url: String,
            // String resource id of the screen title.
            val titleId: Int = 2131952948,
            val faqUrl: String,
        ) : UiEvent
        data class Error(val e: Throwable) : UiEvent
    }

    /**
     * Latest cashback configs from the repository flow, null until the first emission;
     * refreshVisibility reads it.
     */
    private var sellSummary: TorreLioBackConfigs? = null

    /**
     * Lists built in SELLING, TRADING, SOLD order and indexed by tab.ordinal, so this order must
     * match the enum's ordinals.
     */
    val tabStates = mutableStateListOf(
        ValdaZoUiState(),
        ValdaZoUiState(),
        ValdaZoUiState(),
    )

    val tabHeaders = mutableStateListOf(
        ValdaZoTabUiState(TabType.SELLING, 0),
        ValdaZoTabUiState(TabType.TRADING, 0),
        ValdaZoTabUiState(TabType.SOLD, 0),
    )

    /**
     * Only the SELLING slot is ever rewritten, by refreshVisibility; the other two keep their
     * initial values.
     */
    val visibilityStates = mutableStateListOf(
        SuperKangenConfiguredUiState(),
        SuperKangenConfiguredUiState.DEFAULT,
        SuperKangenConfiguredUiState.DEFAULT,
    )

    var selectedTab: TabType by mutableStateOf(TabType.SELLING)

    val events = createDropOldestFlow<UiEvent>()

    /**
     * Each entry holds the cursor for the next page of its tab; a fresh SellItemLoadParams means
     * starting from the first page.
     */
    internal val pagingCursors: HashMap<TabType, SellItemLoadParams> = hashMapOf(
        TabType.SELLING to SellItemLoadParams(),
        TabType.TRADING to SellItemLoadParams(),
        TabType.SOLD to SellItemLoadParams(),
    )

    init {
        // Launched before the initial fetches, so the banner is recomputed whether the configs or
        // the selling items arrive last.
        viewModelScope.launch {
            torreLioBackConfigsRepository.flow.collect {
                sellSummary = it
                refreshVisibility()
            }
        }
        // SOLD is not fetched here, so its list stays empty until fetchItems is called for it.
        listOf(TabType.SELLING, TabType.TRADING).forEach { fetchItems(it, refresh = true) }
        fetchCashBackConfig()

        // Keeps the like state of listed items in step with likes posted elsewhere.
        viewModelScope.launch {
            useCasePostLikeItems.flow().collect { liked ->
                tabStates.forEachIndexed { tab, state ->
                    val index = indexOfItem(state, liked.itemId)
                    if (index >= 0) {
                        // Writes a new state object into the list so observers of tabStates see
                        // the changed like count.
                        tabStates[tab] = state.copy(
                            items = state.items.toMutableList().apply {
                                this[index] = this[index].copy(likeCount = liked.newLikeCount)
                            },
                        )
                    }
                }
            }
        }
    }

    fun fetchCashBackConfig() {
        viewModelScope.launch {
            CashBackConfigFetchJob(torreLioBackConfigsRepository).run()
        }
    }

    fun fetchItems(
        tab: TabType = selectedTab,
        refresh: Boolean = false,
        pullToRefresh: Boolean = false,
    ) {
        // A refresh drops the stored cursor, so the request below starts from the first page
        // again.
        if (refresh) pagingCursors[tab] = SellItemLoadParams()
        if (refresh && pullToRefresh) {
            tabStates[tab.ordinal].setState(RefreshState.PULL_TO_REFRESH)
            tabStates[tab.ordinal].addStates(RefreshState.LOADING)
        } else if (refresh) {
            tabStates[tab.ordinal].setState(RefreshState.INITIAL)
            tabStates[tab.ordinal].addStates(RefreshState.LOADING)
        } else {
            tabStates[tab.ordinal].setState(RefreshState.LOADING)
        }
        viewModelScope.launch {
            // Pages are fetched 30 items at a time; on success the returned loadParams replace the
            // cursor used for this request.
            sellItemDataSource.fetchSellItemWithCount(
                tab.apiValue(),
                param = requireNotNull(pagingCursors[tab]),
                limit = 30,
            ).onSuccess { dataset ->
                pagingCursors[tab] = dataset.loadParams

                // Update the tab's count.
                if (tabHeaders[tab.ordinal].todoCount !=
                    dataset.todoCount
                ) {
                    // Written only when the count differs, so an equal value is not stored again.
                    tabHeaders[tab.ordinal] =
                        tabHeaders[tab.ordinal].copy(todoCount = dataset.todoCount)
                }

                // update list
                val newList = dataset.items
                // A refresh replaces the list; otherwise the page is appended, for example 30
                // shown plus a 30-item page gives 60.
                if (refresh) {
                    replaceItems(tab, newList)
                } else {
                    tabStates[tab.ordinal] =
                        tabStates[tab.ordinal].copy(
                            items = tabStates[tab.ordinal].items.toMutableList().apply {
                                addAll(newList)
                            },
                        )
                }
                tabStates[tab.ordinal].setState(RefreshState.NONE)
                // Only the SELLING list affects the banner, so the other tabs skip the recompute.
                if (tab == TabType.SELLING) {
                    refreshVisibility()
                }
            }.onFailure { error ->
                tabStates[tab.ordinal].setState(RefreshState.NONE)
                // The loading state is cleared before the error is reported, and the stored cursor
                // stays as it was.
                events.send(UiEvent.Error(error))
            }
        }
    }

    fun scrollToTop(tab: TabType) {
        viewModelScope.launch {
            tabStates[tab.ordinal].sendEvent(ScrollTarget.TOP)
        }
    }

    fun replaceItems(
        tab: TabType,
        list: List<ListItem>,
    ) {
        tabStates[tab.ordinal] =
            tabStates[tab.ordinal].copy(items = list)
    }

    /**
     * Picks the selling banner state. With configs present and selling items shown, it is
     * CONFIGURED, using the first config's end date, rate (0f if absent) and item count (0 if
     * absent). With a summary but no configs, it is WAITING. With no summary or an empty selling
     * list, it is NONE. The last two keep the previous contents.
     */
    private fun refreshVisibility() {
        val i = TabType.SELLING
        val isEmptyData = tabStates[i.ordinal].items.isEmpty()
        val summaryData = sellSummary
        val current = visibilityStates[i.ordinal]
        visibilityStates[i.ordinal] =
            if (summaryData != null && summaryData.hasConfigs() && !isEmptyData) {
                current.copy(
                    visibilityState = ConfigState.CONFIGURED,
                    contents = summaryData.torreLioBackConfigs.run {
                        listOf(
                            UiMessage.DateMessage(firstOrNull()?.endAt),
                            UiMessage.PercentMessage(firstOrNull()?.torreLioBackRate ?: 0f),
                            UiMessage.CountMessage(firstOrNull()?.itemCount ?: 0),
                        )
                    },
                )
            } else if (summaryData != null && !isEmptyData) {
                current.copy(
                    visibilityState = ConfigState.WAITING,
                    contents = current.contents,
                )
            } else {
                current.copy(
                    visibilityState = ConfigState.NONE,
                    contents = current.contents,
                )
            }
    }

    companion object {
        internal fun indexOfItem(
            state: ValdaZoUiState,
            itemId: ItemId,
        ): Int {
            // Returns the position of the first item with a matching id, or -1 when none matches.
            return state.items.indexOfFirst { item ->
                return@indexOfFirst item.itemId == itemId
            }
        }
    }

    /*
    * Analytics
    * */
    fun updateTabName() {
        val tab =
            selectedTab
        // Any tab other than SELLING and TRADING gets the sold label.
        val tabName =
            when (tab) {
                TabType.SELLING -> "出品中"
                TabType.TRADING -> "取引中"
                else -> "売却済"
            }
        // Sends the screen view with the selected tab's label, so it must run after selectedTab is
        // updated to report the right tab.
        gA4Tracker.showScreen(
            ScreenEventVariantE(
                screenName = "sell_items",
                screenTitle = "マイページ_出品した商品",
                contentGroup = "マイページ",
                params = listOf("timeline_tab_name" setTo tabName),
            ),
        )
    }

    /**
     * Hands the lifecycle callback to LifecycleDispatcher together with this view model and its
     * owner.
     */
    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    /**
     * lifecycle
     * */
    override fun onResume() {
        // Logs the screen action with the older tracker, then sends the GA4 screen view for the
        // current tab.
        googleAnalyticsTracker.onAction(Screen.SellItems)
        updateTabName()
    }

}
