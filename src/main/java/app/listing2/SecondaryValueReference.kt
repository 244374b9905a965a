/*
 * Exposes the listing state's current selection, which may be null.
 */
package app.listing2

import app.sell.listing.ListingState

class SecondaryValueReference(private val state: ListingState) {
    fun get(): Any? {
        return state.getSelection()
    }
}
