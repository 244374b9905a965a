/*
 * Requests focus on the requester mapped to the given key; a key with no requester does nothing.
 */
package app.listing2

import app.sell.listing.FocusKey

class BrandClickEvent(private val viewModel: ListingViewModel) : (FocusKey) -> Unit {
    override fun invoke(p1: FocusKey) {
        viewModel.uiState.value.focusRequesters[p1]?.requestFocus()
    }
}
