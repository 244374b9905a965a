/*
 * Describes a listing screen's item source, ad selection, and enabled, loading and visible flags.
 */
package app.sell.listing

import app.listing2.ListingTitleType

interface ListingState {
    fun getItemSource(): ListingTitleType
    fun getSelection(): AdHandle

    val isEnabled: Boolean
    val isLoading: Boolean
    val isVisible: Boolean
}
