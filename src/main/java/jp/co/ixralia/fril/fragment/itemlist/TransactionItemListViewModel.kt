/*
 * Loads two lists of transaction items, one for the sell tab and one for the purchased tab, and
 * exposes them as Compose snapshot state for the screen. Construction reads the inquiry group from
 * saved state and then starts loading both tabs, so the SavedStateHandle must already hold it.
 * Each loadTab call marks its tab as loading and fetches in viewModelScope. It then writes the
 * returned items, or clears the loading flag and sends a toast event into the channel that events
 * reads from. Resuming tracks an analytics inquiry event for the current user and group.
 */
package jp.co.ixralia.fril.fragment.itemlist

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.LoadConfig
import coroutine.CoroutineScopeFactory
import inquiry.InquiryGroup
import item.Item
import itemloader.ItemLoader
import itemloader.LoadRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import lifecycle.LifecycleObserver
import paging.Pager
import purchase.PurchaseItemsRepository
import sellitem.SellItemDataSource
import tracking.GoogleAnalyticsEvent
import tracking.GoogleAnalyticsTracker
import transaction.OutletScreenUiStateImpl
import transaction.TransactionTab
import user.UserRegistry

class TransactionItemListViewModel(
    private val sellItemDataSource: SellItemDataSource,
    private val userRegistry: UserRegistry,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    purchaseItemsRepository: PurchaseItemsRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleObserver {

    sealed interface TransactionItemListEvent {

        data class ShowToast(val throwable: Throwable) : TransactionItemListEvent
        data class OpenInquiry(
            val item: Item,
            val isSell: Boolean,
            val inquiryGroup: InquiryGroup
        ) : TransactionItemListEvent
    }

    /**
     * Index 0 is the sell tab and index 1 the purchased tab. loadTab writes each position by
     * replacing the element with a copy, so Compose sees every change.
     */
    val itemStates: SnapshotStateList<OutletScreenUiStateImpl> = mutableStateListOf(
        OutletScreenUiStateImpl(), // Initial state for sell
        OutletScreenUiStateImpl(), // Initial state for purchased
    )

    val eventChannel: Channel<TransactionItemListEvent> = CoroutineScopeFactory.create()
    val events: Flow<TransactionItemListEvent> = eventChannel.receiveAsFlow()
    private var sellPager: Pager = Pager()
    /**
     * Holds the next request for the purchased tab. It starts as a request of two nulls for the
     * first page, and null later means loadTab has nothing more to load.
     */
    private var purchasedPager: LoadRequest? = LoadRequest(null, null)
    private val purchasedItemsPager = ItemLoader(
        "all_purchase",
        purchaseItemsRepository,
        60,
        LoadConfig()
    )
    /**
     * Construction throws IllegalArgumentException with this message when the saved state has no
     * inquiry group.
     */
    private val inquiryGroup: InquiryGroup =
        requireNotNull(savedStateHandle.get<InquiryGroup>("inquiryGroup")) { "inquiryGroup is null" }
    private val categoryName: String = inquiryGroup.category.name

    init {
        loadTab(TransactionTab.SELL)
        loadTab(TransactionTab.PURCHASED)
    }

    override fun onCreate(owner: LifecycleOwner) = Unit
    override fun onResume(owner: LifecycleOwner) = onResume()
    override fun onPause(owner: LifecycleOwner) = Unit
    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = Unit

    fun loadTab(tab: TransactionTab) {
        when (tab) {
            TransactionTab.SELL -> {
                // The request is read before launching, so the fetch uses the pager current at
                // call time. On success the whole pager is replaced by the returned page, and that
                // page supplies the next request.
                val request = sellPager.request
                itemStates[0] = itemStates[0].copy(isLoading = true)
                viewModelScope.launch {
                    runCatching { sellItemDataSource.getItems(request) }
                        .onSuccess { page ->
                            sellPager = page
                            // Items are replaced rather than appended, so the list shows only the
                            // most recently loaded page.
                            itemStates[0] = itemStates[0].copy(
                                items = page.items,
                                isLoading = false,
                            )
                        }
                        .onFailure { throwable ->
                            itemStates[0] = itemStates[0].copy(isLoading = false)
                            eventChannel.send(TransactionItemListEvent.ShowToast(throwable))
                        }
                }
            }

            TransactionTab.PURCHASED -> {
                // Once the loader has returned a null next request, later calls return here and
                // leave the purchased state untouched, without even setting isLoading.
                val request = purchasedPager ?: return
                itemStates[1] = itemStates[1].copy(isLoading = true)
                viewModelScope.launch {
                    runCatching { purchasedItemsPager.load(request) }
                        .onSuccess { page ->
                            purchasedPager = page.nextRequest
                            itemStates[1] = itemStates[1].copy(
                                items = page.items,
                                isLoading = false,
                            )
                        }
                        .onFailure { throwable ->
                            itemStates[1] = itemStates[1].copy(isLoading = false)
                            eventChannel.send(TransactionItemListEvent.ShowToast(throwable))
                        }
                }
            }
        }
    }

    override fun onResume() {
        googleAnalyticsTracker.track(
            GoogleAnalyticsEvent.InquiryEvent(
                userId = userRegistry.currentUserId(),
                inquiryGroupTitle = inquiryGroup.title,
                inquiryGroupId = inquiryGroup.id
            )
        )
    }

}
