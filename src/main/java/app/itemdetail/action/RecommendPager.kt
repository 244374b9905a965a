/*
 * Loads recommended items for one item page by page, keeping the paging position in private state
 * between calls. Each call fetches from the stored next position and reports a non-empty page to
 * the tracker. It then advances the position. An empty or failed result leaves the position
 * unchanged and is returned as is.
 */
package app.itemdetail.action

import analytics.SearchResultListener
import analytics.TrackingParameters
import app.brands.DataRepository
import app.itemdetail.R2P2Recommends
import user.UserRegistry

class RecommendPager(
    private val itemDetailRepository: DataRepository,
    private val userRegistry: UserRegistry,
    private val itemId: Long,
    private val pageSize: Int,
    private val rakumaRatTracker: SearchResultListener,
) {
    suspend fun loadRecommends(): Result<R2P2Recommends> {
        // A null nextPosition means no further page is known, so the call after the last page
        // starts over at position 1.
        val start = this.paging.nextPosition
            ?: 1
        val result = itemDetailRepository.fetchRecommends(start, itemId)
        result.getOrNull()?.let { value ->
            val items = value.items
            if (items.isNotEmpty()) {
                // requestQuantity is the configured pageSize, not the number of items received.
                rakumaRatTracker.onResult(
                    TrackingParameters.ItemViewParameters(
                        deviceToken = userRegistry.deviceToken(),
                        userId = userRegistry.userId(),
                        impressFreeR2P2Recommends = value,
                        itemId = itemId,
                        requestQuantity = pageSize,
                    )
                )

                val paging = value.paging
                // The next page starts right after the items just received
                val nextPosition = if (paging.hasNext && items.isNotEmpty()) {
                    // For example, start 1 with 20 items received gives a next start of 21.
                    start + items.size
                } else {
                    null
                }
                this.paging = Paging(
                    hasNext = paging.hasNext,
                    nextPosition = nextPosition,
                )
            }
        }
        return result
    }

    /**
     * Starts with nextPosition 1, so the first call fetches from 1; it is replaced only after a
     * non-empty page.
     */
    private var paging: Paging = Paging()

    data class Paging(
        val hasNext: Boolean = false,
        val nextPosition: Int? = 1,
    )
}
