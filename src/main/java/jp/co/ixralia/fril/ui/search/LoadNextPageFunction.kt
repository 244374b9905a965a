package jp.co.ixralia.fril.ui.search

import androidx.lifecycle.viewModelScope
import coroutine.launch
import app.search.ui.SearchLoadCoroutine

class LoadNextPageFunction(private val receiver: SearchViewModel) : () -> Unit {
    override fun invoke(): Unit {
        if (!receiver.hasNextPage) return
        val filter = receiver.filterStore
        // A load that is already running is not restarted.
        if (filter.isRefreshing || filter.isShowingSheet) return
        // This skips only when the flag is set and the job is still active; a flag left true after
        // the job ended does not block a new load.
        if (filter.isLoadingNextPage.value == true && receiver.searchJob?.isActive == true) return
        receiver.searchJob?.cancel(null)
        filter.isLoadingNextPage.value = true
        receiver.searchJob = receiver.viewModelScope.launch(
            block = SearchLoadCoroutine(
                receiver,
                receiver.pageNumber + 1,
                receiver.getSearchKey(),
                null,
            ),
        )
    }
}
