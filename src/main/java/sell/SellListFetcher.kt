/*
 * Has the same loadItems signature as SellItemFetcher, yet the two types are unrelated.
 */
package sell

interface SellListFetcher {
    suspend fun loadItems(status: SellStatus, maxId: Long?, count: Int): Any?
}
