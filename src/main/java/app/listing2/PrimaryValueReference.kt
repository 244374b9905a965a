/*
 * Exposes the listing state's enabled flag, read on each call and typed as Any.
 */
package app.listing2

import app.sell.listing.ListingState

class PrimaryValueReference(private val state: ListingState) {
    fun get(): Any {
        return state.isEnabled()
    }
}
