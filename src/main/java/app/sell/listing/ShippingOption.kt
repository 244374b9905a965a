/*
 * Lists a listing's shipping fields, each with a title string resource and a required flag.
 */
package app.sell.listing

import jp.co.ixralia.fril.R
enum class ShippingOption(val titleResId: Int, val isRequired: Boolean){
    ShippingFee(R.string.sell_item_shipping_fee_title, true),
    /**
     * The only entry that is not required.
     */
    ShippingMethod(R.string.sell_item_shipping_method_title, false),
    ShippingTime(R.string.sell_item_shipping_time_title, true),
    ShippingArea(R.string.sell_item_shipping_area_title, true),
}
