/*
 * Fetches the selling fee for a price after a short wait and writes the result into the listing's
 * commission state. It flags an error when the fetch fails or throws.
 */
package app.listing2

import app.itemdetail.ItemId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class DelayedSaveTask(
    private val listing: ListingViewModel,
    private val price: Int,
    private val listingItemId: ItemId?,
) {
    suspend fun run() {
        runCatching {
            // The task waits 300 ms first, so if the coroutine is cancelled during the wait, no
            // fee request is sent.
            delay(300)
            val result = listing.sellingFeeRepository.fetchSellingFee(price, listingItemId?.value)
            // Fees are updated only when the response carries a calculation. A success with a null
            // calculation leaves the state unchanged.
            result.onSuccess { sellingFee ->
                if (sellingFee.calculation != null) {
                    listing.uiState().commission.updateFees(price, sellingFee)
                }
            }
            result.onFailure {
                val state = listing.uiState().commission
                state.commissionState.value = state.currentState().copy(isError = true)
            }
            result
        }.onFailure {
            // Cancellation is rethrown, so a cancelled task never marks the commission as an
            // error.
            if (it is CancellationException) throw it
            val state = listing.uiState().commission
            state.commissionState.value = state.currentState().copy(isError = true)
        }
    }
}
