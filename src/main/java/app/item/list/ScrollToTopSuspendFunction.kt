/*
 * Hands the held fetcher, a sell status and a cursor to fetchItemPage and returns its result.
 */
package app.item.list

import sell.SellListFetcher
import sell.SellStatus

internal class ScrollToTopSuspendFunction(private val receiver: SellListFetcher) {
    suspend operator fun invoke(status: SellStatus, cursor: Long?): Any? = fetchItemPage(receiver, status, cursor)
}
