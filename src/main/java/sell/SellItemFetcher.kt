/*
 * Suspending loader taking a SellStatus, optional maxId and count, returning untyped Any?.
 */
package sell

interface SellItemFetcher {
    suspend fun loadItems(status: SellStatus, maxId: Long?, count: Int): Any?
}
