/*
 * Pages through a list kept in a shared PagedListState and loads the first page on the first
 * resume. loadItems sets a loading state and then launches one fetch. Its cursor is the id of the
 * last loaded item, or null for a first page or a refresh. Results are appended to the list. A
 * failure either empties the list into Error or keeps it Loaded and shows a snackbar.
 */
package jp.co.ixralia.fril.ui.mylist.common

import jp.co.ixralia.fril.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lifecycle.LifecycleObserver
import logging.Logger
import message.ErrorInfo
import paging.LoadState
import paging.PagedListState
import result.PageResult
import snackbar.ErrorHandler

class PagedListViewModel<Item>(
    private val viewModelScope: CoroutineScope,
    private val snackbarHostState: ErrorHandler,
    private val getId: (Item) -> Long,
    private val uiState: PagedListState<Item>,
    private val getItems: suspend (prevId: Long?) -> Result<PageResult<List<Item>>>,
) : LifecycleObserver {

    override fun onResume() {
        if (uiState.state == null) {
            loadItems(refresh = false)
        }
    }

    private var loadJob: Job? = null
    fun loadItems(refresh: Boolean) {
        with(uiState) {
            if (refresh) {
                // A refresh is ignored while another refresh runs, but it cancels any other
                // in-flight load so that a stale next page cannot be appended after the list is
                // cleared.
                if (state == LoadState.Refreshing) return
                loadJob?.cancel()
                state = LoadState.Refreshing
            } else {
                when (state) {
                    LoadState.Error, null -> state = LoadState.Loading
                    LoadState.Loading, LoadState.LoadingNextPage, LoadState.Refreshing -> return
                    LoadState.Loaded -> {
                        if (!canLoadMore()) {
                            return
                        }
                        state = LoadState.LoadingNextPage
                    }
                }
            }
        }
        loadJob = viewModelScope.launch {
            // For example, if the last item has id 42, the next request passes 42; after a refresh
            // or with no items, null requests the first page.
            val itemId = if (refresh || uiState.items.isEmpty()) {
                null
            } else {
                uiState.items.last().let(getId)
            }

            getItems(itemId)
                .onSuccess { pageResult ->
                    if (refresh) {
                        uiState.items.clear()
                    }

                    uiState.items.addAll(pageResult.items)
                    uiState.setHasMore(pageResult.hasMore)
                    uiState.state = LoadState.Loaded
                }
                .onFailure {
                    Logger.log(e = RuntimeException("Failed to fetch items of item list", it))

                    // A null cursor means the first page or a refresh failed, so the list is
                    // emptied into Error. A failed next page keeps the existing items and returns
                    // to Loaded so it can be retried.
                    if (itemId == null) {
                        uiState.items.clear()

                        uiState.setHasMore(hasMore = false)

                        uiState.state = LoadState.Error
                    } else {
                        uiState.state = LoadState.Loaded

                        snackbarHostState.apply {
                            currentDialog()?.dismiss()
                            showError(ErrorInfo.Resource(R.string.error_message))
                        }
                    }
                }

            loadJob = null
        }
    }
}
