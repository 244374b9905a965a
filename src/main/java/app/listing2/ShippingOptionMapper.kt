/*
 * Adapts a ShippingOption callback into listing actions by mapping each option to its matching
 * Select action and passing it to onSelected.
 */
package app.listing2

import app.sell.listing.ShippingOption
import jp.co.ixralia.fril.ui.listing.ListingAction

internal class ShippingOptionMapper(
    private val onSelected: (ListingAction) -> Unit,
) : (ShippingOption) -> Unit {
    /**
     * The when has no else yet is used as an expression, so it must cover every ShippingOption
     * case. A new case would then fail to compile until it is mapped here.
     */
    override fun invoke(type: ShippingOption) {
        onSelected(
            when (type) {
                ShippingOption.ShippingMethod -> ListingAction.SelectShippingMethod
                ShippingOption.ShippingTime -> ListingAction.SelectShippingTime
                ShippingOption.ShippingArea -> ListingAction.SelectShippingArea
                ShippingOption.ShippingFee -> ListingAction.SelectShippingFee
            }
        )
    }
}
