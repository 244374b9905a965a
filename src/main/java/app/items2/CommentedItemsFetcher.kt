/*
 * Fetches commented items from the API service and turns each response into MyListItem models,
 * either as a page with a has-next flag or as a plain list. Both fetch methods run the network
 * call and the mapping inside runCatching, so a network error or a result=false response comes
 * back as a failed Result. Coroutine cancellation is rethrown rather than kept in the Result. One
 * mapper instance in the companion object serves every fetcher.
 */
package app.items2

import jp.co.ixralia.fril.network.response.MyListItemResponse
import jp.co.ixralia.fril.network.response.v3.CommentedItemsResponse
import kotlin.coroutines.cancellation.CancellationException
import app.network.ApiService
import app.paging.PagedContent
import sell.SellItemFetcher
import sell.SellStatus
import mylist.model.MyListItem

class CommentedItemsFetcher(
    private val frilService: ApiService
) : SellItemFetcher {

    /**
     * Sends the status as its value and passes maxId and limit through unchanged, so paging is
     * driven entirely by the caller.
     */
    override suspend fun loadItems(
        status: SellStatus,
        maxId: Long?,
        limit: Int
    ): Result<PagedContent<MyListItem>> {
        // runCatching would also catch CancellationException; the onFailure rethrow lets
        // cancellation reach the coroutine instead of becoming an ordinary failure.
        return runCatching {
            mapper.mapPagedItems(frilService.getCommentedItems(status.value, maxId, limit))
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Always requests the first page (maxId null) of at most 20 not-sold items, and the has-next
     * flag is dropped.
     */
    suspend fun fetchNotSoldItems(): Result<List<MyListItem>> {
        return runCatching {
            mapper.mapItems(frilService.getCommentedItems(SellStatus.NOT_SOLD.value, null, 20))
        }.onFailure { if (it is CancellationException) throw it }
    }

    class LikedItemsMapper {

        /**
         * The throw on result=false is turned into a failed Result by the calling fetch method.
         */
        fun mapItems(response: CommentedItemsResponse): List<MyListItem> {
            if (response.result) {
                return response.items.map(MyListItemResponse::toListItem)
            } else {
                throw RuntimeException("Got result=false for liked items!")
            }
        }

        fun mapPagedItems(response: CommentedItemsResponse): PagedContent<MyListItem> {
            if (response.result) {
                return PagedContent(response.items.map(MyListItemResponse::toListItem), response.hasNext)
            } else {
                throw RuntimeException("Got result=false for liked items!")
            }
        }
    }

    companion object {

        private val mapper = LikedItemsMapper()
    }
}
