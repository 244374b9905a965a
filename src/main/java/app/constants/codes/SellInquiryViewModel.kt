/*
 * Backs a transaction-inquiry screen with two tabs, sold items and purchased items, each held as a
 * TransactionInquiryUiState in inquiryState. loadItems fetches the next page for a tab on
 * viewModelScope, turns the raw JSON into HelpEntry.TransactionItem entries and appends them. It
 * then moves that tab's paging cursor forward in sellLoadParams or purchaseState. Failures clear
 * the loading flag, send a ShowToast event through eventFlow and are logged. onResume reports a
 * screen view built from the current user and the inquiry group's titles.
 */
package app.constants.codes

import analytics.GoogleAnalyticsTracker
import analytics.Screen
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.itemsearch.ItemRepository
import app.sell2.SellItemUseCase
import app.ui.help.TransactionInquiryUiState
import app.ui.help.TransactionTab
import inquiry.InquiryNode
import jp.co.ixralia.fril.ui.help.HelpEntry
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import model.item.Item
import purchase.paging.PagingResult
import purchase.paging.PurchaseItemPagingInfo
import purchase.paging.PurchaseItemsLoader
import sell.SellItemLoadParams
import user.UserRegistry

class SellInquiryViewModel(
    private val sellItemDataSource: SellItemUseCase,
    private val userRegistry: UserRegistry,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val purchaseItemsRepository: ItemRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleAwareObserver {
    /**
     * Index 0 is the SELL tab and index 1 the PURCHASED tab, and loadItems writes to these fixed
     * positions.
     */
    val inquiryState =
        mutableStateListOf(
            TransactionInquiryUiState(),
            TransactionInquiryUiState()
        )

    val eventFlow = createDropOldestFlow<UiEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, so an event is not replayed to later
     * collectors.
     */
    val uiEvent = eventFlow.receiveAsFlow()
    /**
     * Cursor for the sell tab. It is replaced only on a successful fetch, so the next call
     * continues from the last loaded page.
     */
    var sellLoadParams = SellItemLoadParams()
        private set
    /**
     * Cursor for the purchased tab. It starts non-null so the first load runs, and it becomes null
     * after the last page.
     */
    var purchaseState: PurchaseItemPagingInfo? = PurchaseItemPagingInfo(null, null)
        private set
    private val purchasePaging =
        PurchaseItemsLoader(
            "all_purchase",
            purchaseItemsRepository,
            60,
            NoOpPageListener()
        )

    /**
     * Construction fails if the saved state has no inquiryGroup, so the screen must always be
     * opened with one.
     */
    val inquiryGroup: InquiryNode =
        savedStateHandle.get<InquiryNode>("inquiryGroup") ?: throw IllegalArgumentException("inquiryGroup is null")
    private val inquiryGroupId: Int = inquiryGroup.inquiry.id

    /**
     * Both tabs request their first page at once, so each shows loading until its own fetch
     * finishes.
     */
    init {
        loadItems(TransactionTab.SELL)
        loadItems(TransactionTab.PURCHASED)
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)
    override fun onResume() {
        googleAnalyticsTracker.trackScreen(
            Screen.InquiryTransactions(
                userRegistry.currentUserId(),
                inquiryGroup.rootInquiryTitle,
                inquiryGroup.titleHierarchy
            )
        )
    }

    override fun onPauseEvent() {}

    override fun onDestroy(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onStart() {}

    /**
     * Each call loads one further page for the given tab and appends it to that tab's existing
     * items instead of replacing them.
     */
    fun loadItems(selectedTab: TransactionTab) {
        when (selectedTab) {
            TransactionTab.SELL -> {
                val info = sellLoadParams.info
                // The loading flag is set before the coroutine starts, so the UI sees it right
                // away.
                inquiryState[0] = inquiryState[0].copy(isLoading = true)
                viewModelScope.launch {
                    val result = sellItemDataSource.fetchSellItem("all_sell", info, 60)
                    if (result.isSuccess) {
                        val data = result.getOrThrow()
                        // The pair holds the next load params first and the raw item JSON list
                        // second.
                        val items = data.first
                        val params = data.second
                        val itemsList = params.map { item ->
                            val fromJson = Item()
                            // Each Item starts empty and is filled from its JSON before being
                            // wrapped as a seller-side entry.
                            Item.copyFromJson(fromJson, item)
                            HelpEntry.TransactionItem(
                                fromJson,
                                isSeller = true
                            )
                        }
                        val currentItems = inquiryState[0].items.toMutableList()
                        currentItems.addAll(itemsList)
                        val finalList: List<HelpEntry.TransactionItem> = currentItems
                        // The cursor moves only here. After a failure the old params stay, so a
                        // retry asks for the same page again.
                        sellLoadParams = items
                        inquiryState[0] = TransactionInquiryUiState(
                            items = finalList,
                            isLoading = false,
                            isFirstLoading = false
                        )
                    }
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        // Items already shown are kept on error, and only the loading flag is
                        // cleared.
                        inquiryState[0] = inquiryState[0].copy(isLoading = false)
                        eventFlow.send(UiEvent.ShowToast(error))
                        Logger.error(error)
                    }
                }
            }

            TransactionTab.PURCHASED -> {
                // A null cursor means the last purchased page was already loaded, so the call
                // returns without changing state.
                val state = purchaseState ?: return
                inquiryState[1] = inquiryState[1].copy(isLoading = true)
                viewModelScope.launch {
                    when (val result = purchasePaging.loadPage(state)) {
                        is PagingResult.Page -> {
                            val items =
                                result.data.map { json ->
                                    val fromJson = Item()
                                    Item.copyFromJson(fromJson, json)
                                    HelpEntry.TransactionItem(fromJson, isSeller = false)
                                }
                            val currentItems = inquiryState[1].items.toMutableList()
                            currentItems.addAll(items)
                            val finalList: List<HelpEntry.TransactionItem> = currentItems
                            inquiryState[1] = TransactionInquiryUiState(
                                items = finalList,
                                isLoading = false,
                                isFirstLoading = false
                            )
                            // For example, a page with hasNext false sets purchaseState to null,
                            // and every later PURCHASED load then stops at the null check above.
                            purchaseState =
                                if (result.hasNext) result.nextKey else null
                        }

                        is PagingResult.Error -> {
                            // purchaseState is left as it was, so the next load requests the same
                            // failed page again.
                            inquiryState[1] = inquiryState[1].copy(isLoading = false)
                            eventFlow.send(
                                UiEvent.ShowToast(
                                    result.throwable
                                )
                            )
                            Logger.error(result.throwable)
                        }
                    }
                }
            }
        }
    }

    /**
     * One-off events for the screen, sent through eventFlow and collected from uiEvent.
     */
    sealed interface UiEvent {
        data class OpenInquiry(
            val item: Item,
            val isSell: Boolean,
            val inquiryGroup: InquiryNode
        ) : UiEvent

        data class ShowToast(val throwable: Throwable) : UiEvent
    }
}
