/*
 * Loads an item list page by page into a SelectableItem and reports failures. load sets
 * listLoadState to Loading, LoadingNextPage or Refreshing, then fetches one page in viewModelScope
 * with the last item's id as the cursor and appends it. A failed first page or refresh empties the
 * list and sets Error. A failed later page keeps the items, returns to Loaded and shows a
 * connection-error snackbar.
 */
package app.itemlist.ui

import app.common2.LifecycleAwareObserver
import jp.co.ixralia.fril.R
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import app.messaging.UiString
import app.paging.PagedContent
import app.ui.SnackbarHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * クライアントが使用する、リストの読み込みとスナックバーの表示をするクラス。
 */
class ItemListLoader<Item : Any>(
    private val viewModelScope: CoroutineScope,
    private val snackbarHostState: SnackbarHelper,
    private val getId: (Item) -> Long,
    val uiState: SelectableItem<Item>,
    private val getItems: suspend (
        /* lastId = */Long?
    ) -> Result<PagedContent<Item>>
) : LifecycleAwareObserver {

    /**
     * Holds the fetch that is running now; a refresh cancels it before starting its own.
     */
    private var loadJob: Job? = null

    override fun onPauseEvent() = Unit

    override fun onStart() = Unit

    override fun onResume() {

        // まだ読み込んでいない場合のみ読み込む
        if (uiState.listLoadState == null) {
            load(false)
        }
    }

    /**
     * A non-refresh call is ignored while any load is in flight and after the last page. A refresh
     * goes ahead in every state except another refresh.
     */
    fun load(refresh: Boolean) {
        if (refresh) { // if refreshing
            if (uiState.listLoadState == LoadState.Refreshing) return
            loadJob?.cancel()
            uiState.setListLoadState(LoadState.Refreshing)
        } else when (uiState.listLoadState) { // if not refreshing
            null -> {
                uiState.setListLoadState(LoadState.Loading)
            }
            LoadState.Loading,
            LoadState.LoadingNextPage,
            LoadState.Refreshing -> {
                return
            }
            LoadState.Loaded -> {
                // ページネーションのロードインジケーターが有効でない場合は終端に達しているので何もしない
                if (!uiState.hasMorePages) return
                uiState.setListLoadState(LoadState.LoadingNextPage)
            }
            LoadState.Error -> {
                uiState.setListLoadState(LoadState.Loading)
            }
        }
        loadJob = viewModelScope.launch {
            // Example: items with ids 10, 11 and 12 give lastId 12. A refresh or an empty list
            // gives null, which requests the first page.
            val lastId = if (refresh) null else uiState.listItems.lastOrNull()?.let(getId)
            // On a refresh, the old items are cleared only when the new page succeeds, so they
            // stay visible while it loads.
            getItems(lastId).onSuccess { page ->
                if (refresh) uiState.listItems.clear()
                uiState.listItems.addAll(page.page.orEmpty())
                uiState.setHasMorePages(page.hasNext)
                uiState.setListLoadState(LoadState.Loaded)
            }.onFailure { w ->
                Logger.error(RuntimeException("Failed to fetch items of item list", w))
                // A null lastId comes from a refresh or an empty list, so the failure resets the
                // whole list to Error.
                if (lastId == null) {
                    uiState.listItems.clear()
                    uiState.setHasMorePages(false)
                    uiState.setListLoadState(LoadState.Error)
                } else {
                    uiState.setListLoadState(LoadState.Loaded)
                    snackbarHostState.currentSnackbar?.dismiss()
                    snackbarHostState.showSnackbar(
                        message = UiString.StringRes(R.string.err_connection_failed)
                    )
                }
            }
            // Cleared at the end of the coroutine unless a newer load replaced it; a cancelled job
            // stops before reaching this line.
            if (loadJob === coroutineContext[Job]) loadJob = null
        }
    }
}
