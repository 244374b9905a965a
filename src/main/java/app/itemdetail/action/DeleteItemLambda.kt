/*
 * A suspend function object that deletes one item through the view model's repository, then
 * publishes a successful Boolean result to dialogEvents or a failure's throwable to
 * throwableEvents.
 */
package app.itemdetail.action

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteItemLambda(
    val viewModel: ItemDetailViewModel,
    val itemId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val itemsDeleteRepository = viewModel.itemsDeleteRepository
        val result = itemsDeleteRepository.deleteItem(id = itemId)
        if (result.isSuccess) {
            viewModel.dialogEvents.value = result.getOrNull() as Boolean
        }
        result.exceptionOrNull()?.let { viewModel.throwableEvents.value = it }
    }
}
