/*
 * Lists the four guide topics, each with a title string resource. Declaration order sets the row
 * order.
 */
package app.button

import jp.co.ixralia.fril.R

enum class ListingGuideType(val titleResId: Int) {
    Beginner(R.string.listing_guide_beginner_title),
    DeliveryMethod(R.string.listing_guide_delivery_method_title),
    Manners(R.string.listing_guide_manners_title),
    PackingTips(R.string.listing_guide_packing_tips_title)
}
