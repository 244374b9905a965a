/*
 * Fetches one item's detail and sets the isFetching and progress flags around the call. A success
 * is applied to the view model; a failure is logged and posted to errorEvents paired with false.
 */
package app.itemdetail.action

import app.itemdetail.ItemDetail
import logging.Logger
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel
import kotlinx.coroutines.CoroutineScope

class LoadItemDetailLambda(
    val viewModel: ItemDetailViewModel,
    val itemId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val progressEvents = viewModel.progressEvents
        viewModel.isFetching = true
        progressEvents.value = true

        val unused = viewModel.itemDetailRepository.getItemDetail(itemId)
        if (unused.isSuccess) {
            ItemDetailViewModel.applyItemDetail(viewModel, unused.getOrNull() as ItemDetail)
        }

        unused.exceptionOrNull()?.let { throwable ->
            Logger.error(throwable)
            val pair = Pair(throwable, false)
            val errorEvents = viewModel.errorEvents
            errorEvents.value = pair
        }

        // Cleared after both branches, so the progress indicator hides whether the fetch succeeded
        // or failed.
        viewModel.isFetching = false
        progressEvents.value = false
    }
}
