/*
 * Fetches one page of items for a fixed status on the IO dispatcher and reports the to-do count to
 * the callback. It then wraps the items with a cursor built from the response's paging data.
 */
package purchase.paging

import app.constants.AppServices
import app.itemdetail.ItemId
import app.itemdetail.Items
import app.itemsearch.ItemRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class PurchaseItemsLoader(
        private val status: String,
        private val purchaseItemsRepository: ItemRepository,
        private val pageSize: Int?,
        private val callback: PageCallback
) {
    interface PageCallback {
        suspend fun onPageReady(toDoItemCount: Int)
    }

    suspend fun loadPage(nextKey: PurchaseItemPagingInfo): PagingResult<Items, Items.Item> {
        try {
            val itemList = withContext(AppServices.io) {
                purchaseItemsRepository.searchItems(status, nextKey.lastId, nextKey.lastUpdateAt, pageSize)
            }
            // Runs before the page is built, so the count is reported even if paging data is
            // missing.
            this.callback.onPageReady(itemList.toDoItemCount);

            val list = itemList.items
            val next = PurchaseItemPagingInfo(itemList.paging?.lastId?.let {
                ItemId(
                    it
                )
            }, itemList.paging?.lastUpdatedAt)
            // Missing paging data ends paging: hasNext becomes false and next holds two nulls.
            val hasNext: Boolean = itemList.paging?.hasNext ?: false
            return PagingResult.Page(list, next, hasNext)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return PagingResult.Error<Items, Items.Item>(e)
        }

    }
}
