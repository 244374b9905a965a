/*
 * Fetches the new-arrival item id for a listing tab and wraps the outcome in a Result, using the
 * subtype endpoint only when a subtype is given.
 */
package app.home

import app.itemdetail.ItemId
import app.listing.ListingTab
import app.network.ApiService
import java.util.concurrent.CancellationException

class NewArrivalRepository(private val service: ApiService) {

    suspend fun fetchNewArrival(
        tabType: ListingTab.Type,
        subtypeId: ListingTab.SubType?,
    ): kotlin.Result<ItemId> {
        // CancellationException is rethrown rather than kept in the Result, so coroutine
        // cancellation still propagates.
        return runCatching {
            val response = if (subtypeId == null) {
                service.getNewArrivalTimeline(tabType.value)
            } else {
                service.getNewArrivalTimelineBySubtype(
                    tabType.value,
                    subtypeId.id,
                )
            }
            // A response with result=false becomes a failed Result, and a successful response with
            // a null item id yields ItemId(0).
            if (!response.result) {
                throw RuntimeException(
                    "Got result=false for timeline new arrival: type=$tabType, subtype=$subtypeId"
                )
            } else {
                ItemId(response.itemId ?: 0L)
            }
        }.onFailure { if (it is CancellationException) throw it }
    }
}
