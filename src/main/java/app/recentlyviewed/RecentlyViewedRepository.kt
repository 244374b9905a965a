/*
 * Fetches recently viewed items from the API service and converts them into list items, either as
 * a page with a has-next flag or as a plain list from one request of 20. Both fetch methods wrap
 * the outcome in Result and rethrow cancellation so it still propagates. The mapper in the
 * companion throws when a response reports failure, and the fetch methods turn that exception into
 * Result.failure.
 */
package app.recentlyviewed

import app.items2.toListItem
import mylist.model.MyListItem
import app.network.ApiService
import app.paging.PagedContent
import jp.co.ixralia.fril.network.response.RecentlyViewedItemsResponse
import java.util.concurrent.CancellationException

class RecentlyViewedRepository(private val frilService: ApiService) {
    /**
     * lastId is forwarded as maxId and count as the requested size; the paging flag of the
     * response decides hasNext.
     */
    suspend fun fetchRecentlyViewedPage(
        count: Int,
        lastId: Long?
    ): Result<PagedContent<MyListItem>> {
        return try {
            Result.success(
                toPage(
                    response = frilService.getRecentlyViewedItems(
                        maxId = lastId,
                        count = count
                    )
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch, so the calling coroutine is
            // cancelled instead of receiving a failure Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Always makes one request with maxId null and count MAX_PAGE, and the response's paging
     * information is dropped.
     */
    suspend fun fetchRecentlyViewedItems(): Result<List<MyListItem>> {
        return try {
            Result.success(
                toItemList(
                    response = frilService.getRecentlyViewedItems(
                        maxId = null,
                        count = MAX_PAGE
                    )
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    companion object ResponseMapper {
        private const val MAX_PAGE = 20

        fun toPage(response: RecentlyViewedItemsResponse): PagedContent<MyListItem> {
            // A false result flag becomes an exception, which either fetch method catches and
            // returns as Result.failure.
            if (!response.result) {
                throw RuntimeException("Got result=false for recently viewed items!")
            }
            val items = response.items.map { myListItemResponse -> myListItemResponse.toListItem() }
            // pagingが存在しない場合は hasNext = false として扱う
            val hasNext = response.paging?.hasNext ?: false
            return PagedContent(
                page = items,
                hasNext = hasNext
            )
        }

        fun toItemList(response: RecentlyViewedItemsResponse): List<MyListItem> {
            if (!response.result) {
                throw RuntimeException("Got result=false for recently viewed items!")
            }
            return response.items.map { myListItemResponse -> myListItemResponse.toListItem() }
        }
    }
}
