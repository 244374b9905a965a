/*
 * Maps a chosen filter kind to its selection action and forwards it to the handler, so the filter
 * UI needs only one callback for all four kinds.
 */
package app.listing2

import app.sell.listing.FilterKind
import jp.co.ixralia.fril.ui.listing.ListingAction

internal class ListingTypeDispatch(
    private val handler: (ListingAction) -> Unit,
) : Function1<FilterKind, Unit> {
    override fun invoke(type: FilterKind) {
        val action: ListingAction =
            when (type) {
                FilterKind.Category -> ListingAction.SelectCategory
                FilterKind.Size -> ListingAction.SelectSize
                FilterKind.Brand -> ListingAction.SelectBrand
                FilterKind.Condition -> ListingAction.SelectCondition
            }
        handler(action)
    }
}
