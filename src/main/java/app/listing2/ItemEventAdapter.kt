/*
 * Wraps each listing result entry in a ResultListingAction and forwards it to the shared action
 * handler.
 */
package app.listing2

import app.sell.listing.ListingResult
import jp.co.ixralia.fril.ui.listing.ListingAction

internal class ItemEventAdapter(
    private val handler: (ListingAction) -> Unit,
) : Function1<ListingResult.Entry, Unit> {
    override fun invoke(event: ListingResult.Entry) {
        handler(ListingAction.ResultListingAction(event))
    }
}
