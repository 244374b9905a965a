/*
 * Loads recommended items through the pager into the view model's loading state and marks it
 * refreshing for the length of the call. On success the item list is replaced; on failure it stays
 * as it was and the error is only logged.
 */
package app.itemdetail.action

import app.itemdetail.R2P2Recommends
import logging.Logger
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel
import kotlinx.coroutines.CoroutineScope

class LoadStockItemsLambda(
    val viewModel: ItemDetailViewModel,
    val itemsLoader: RecommendPager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val listState = viewModel.loadingState
        listState.isRefreshing.value = true
        val unused = itemsLoader.loadRecommends()

        if (unused.isSuccess) {
            (unused.getOrNull() as R2P2Recommends).let { recommend ->
                val items = recommend.items
                listState.itemsChannel.apply {
                    listState.itemsChannel.clear()
                    listState.itemsChannel.addAll(items)
                }
            }
        }

        unused.exceptionOrNull()?.let { throwable ->
            Logger.error(throwable)
        }

        listState.isRefreshing.value = false
        // Set after every attempt, including a failed one.
        listState.isFirstLoad.value = false
    }
}
