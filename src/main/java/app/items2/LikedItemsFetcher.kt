/*
 * Fetches liked items from the API service and maps them to MyListItem models, either as a page
 * with a has-next flag or as a plain list of not-sold items. Each method wraps the call and the
 * mapping in runCatching, so errors and result=false responses become failed Results. The imported
 * java.util.concurrent.CancellationException is the same class that coroutines throw on the JVM,
 * so the rethrow still keeps cancellation working.
 */
package app.items2

import app.network.ApiService
import app.paging.PagedContent
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v3.LikedItemsResponse
import mylist.model.MyListItem
import sell.SellListFetcher
import sell.SellStatus

class LikedItemsFetcher(
    private val service: ApiService
) : SellListFetcher {

    /**
     * The cursor is passed as-is; null asks the service for the first page.
     */
    override suspend fun loadItems(status: SellStatus, cursor: Long?, limit: Int): Result<PagedContent<MyListItem>> =
        runCatching {
            toPage(service.getLikedItems(status.value, cursor, limit))
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Always the first page of at most 20 not-sold items, without the has-next flag.
     */
    suspend fun fetchUnsoldLikedItems(): Result<List<MyListItem>> = runCatching {
        toList(
            service.getLikedItems(
                SellStatus.NOT_SOLD.value,
                null,
                20,
            )
        )
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Same request as fetchUnsoldLikedItems, except that the caller chooses the page size.
     */
    suspend fun fetchUnsoldLikedItemsPage(pageSize: Int): Result<List<MyListItem>> = runCatching {
        toList(
            service.getLikedItems(
                SellStatus.NOT_SOLD.value,
                null,
                pageSize,
            )
        )
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Naming the companion LikedItemsMapper lets toList and toPage be called unqualified inside
     * the class.
     */
    companion object LikedItemsMapper {
        /**
         * Throws on result=false; the fetch methods turn that throw into a failed Result.
         */
        fun toList(response: LikedItemsResponse): List<MyListItem> {
            return if (response.result) {
                response.items.map { item ->
                    item.toListItem()
                }
            } else {
                throw RuntimeException("Got result=false for liked items!")
            }
        }

        fun toPage(response: LikedItemsResponse): PagedContent<MyListItem> {
            return if (response.result) {
                PagedContent(
                    page = response.items.map { item -> item.toListItem() },
                    hasNext = response.hasNext
                )
            } else {
                throw RuntimeException("Got result=false for liked items!")
            }
        }
    }
}
