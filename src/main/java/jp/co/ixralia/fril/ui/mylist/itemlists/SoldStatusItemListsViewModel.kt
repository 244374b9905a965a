/*
 * Keeps one paged item list per PageType, and each list fetches its pages through the shared
 * getItems function with its own page type. The selected page type is stored in the
 * SavedStateHandle and falls back to NOT_SOLD, so the choice survives state restoration. Selecting
 * a type saves it, resumes that type's list and then calls the onPageTypeChanged hook. A lifecycle
 * resume only resumes the selected list. Like events from the bus are converted and pushed into
 * every list.
 */
package jp.co.ixralia.fril.ui.mylist.itemlists

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import busevent.BusEventRepository
import coroutines.CoroutineScopeFactory
import errors.ErrorHandler
import jp.co.ixralia.fril.ui.mylist.common.PagedListViewModel
import kotlinx.coroutines.launch
import likes.toDispatchEvent
import loading.awaitLoaded
import model.Item
import observer.ScreenLifecycleObserver
import page.PageType
import pagedlist.PagedListDefaults
import pagedlist.PagedListUiStateImpl
import pagedlist.updateItem
import response.PageResponse

abstract class SoldStatusItemListsViewModel(
    private val getItems: suspend (PageType, Long) -> Result<PageResponse<List<Item>>>,
    private val busEventRepository: BusEventRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), ScreenLifecycleObserver {

    val scope = CoroutineScopeFactory.create()
    val snackbarHostState = ErrorHandler()

    // One paged list per page type, indexed by the enum ordinal.
    private val pageModels: List<PagedListViewModel> = PageType.entries.map { pageType ->
        PagedListViewModel(
            viewModelScope = viewModelScope,
            snackbarHostState = snackbarHostState,
            PagedListDefaults,
            uiState = PagedListUiStateImpl(),
            getItems = { page -> getItems(pageType, page) },
        )
    }

    val currentPageType: PageType
        get() = savedStateHandle.get<PageType>(KEY_CURRENT_PAGE_TYPE) ?: PageType.NOT_SOLD

    fun dispatchToModels(localId: Int, globalId: Long, requestFocus: Boolean) {
        // Every list gets the update, not only the selected one, so lists that are not shown
        // already hold the change when the user switches to them.
        pageModels.forEach { model ->
            model.updateItem(globalId, requestFocus, localId)
        }
    }

    open fun onPageTypeChanged(pageType: PageType) {}

    fun selectPageType(pageType: PageType) {
        // Choosing the type that is already selected does nothing, so the list is not resumed
        // again and the hook is not called.
        if (pageType == currentPageType) return
        savedStateHandle[KEY_CURRENT_PAGE_TYPE] = pageType
        // Indexing by ordinal works because pageModels was built from PageType.entries in the same
        // order.
        pageModels[pageType.ordinal].onResume()
        // The hook runs after the new type is saved, so an override that reads currentPageType
        // already sees the new value.
        onPageTypeChanged(pageType)
    }

    suspend fun awaitPageLoad(pageType: PageType) {
        // Suspends until that type's list reports that it has loaded, whether or not that type is
        // selected.
        awaitLoaded(pageModels[pageType.ordinal].uiState.loadingState)
    }

    override fun onResume() {
        pageModels[currentPageType.ordinal].onResume()
    }

    final override fun onCreate(owner: LifecycleOwner) {}

    /**
     * These overrides are final, so subclasses cannot change them, and resume is the only
     * lifecycle event that does anything.
     */
    final override fun onResume(owner: LifecycleOwner) {
        onResume()
    }
    final override fun onPause(owner: LifecycleOwner) {}
    final override fun onStart(owner: LifecycleOwner) {}
    final override fun onStop(owner: LifecycleOwner) {}
    final override fun onDestroy(owner: LifecycleOwner) {}

    companion object {
        const val KEY_CURRENT_PAGE_TYPE = "current_page_type"
    }

    init {
        viewModelScope.launch {
            busEventRepository.keepLikeFlow.collect { event ->
                val dispatchEvent = toDispatchEvent(event) ?: return@collect
                // The global id comes from the raw event's itemId, while the local id and focus
                // flag come from the converted event; events that convert to null are skipped
                // above.
                dispatchToModels(dispatchEvent.localId, event.itemId, dispatchEvent.requestFocus)
            }
        }
    }
}
