/*
 * Builds the ordered tracking map for bookmarking from an item's own page, using ids and a price
 * passed in directly rather than an item object.
 */
package analytics

class ShopItemBookmarkParameters(
        customerId: Int?,
        userId: Int,
        itemId: Long,
        price: Int,
        categoryId: Int,
        brandId: Int
) : TrackingParameters() {

    override val parameters = linkedMapOf<String, Any?>().apply {
        put("ssc", "shop")
        put("pgt", "shop_item")
        put("pgn", "normal_item")
        if (customerId != null) put("customerid", customerId.toString())
        put("etype", "click")
        put("target_ele", "item_page.bookmark")
        put("itemid", arrayOf("$userId/$itemId"))
        put("price", arrayOf(price.toDouble()))
        // Unlike the brand key, igenre is always written, even when the category id is zero.
        put("igenre", arrayOf(categoryId.toString()))

        if (brandId > 0) {
            put("itag", arrayOf(brandId.toString()))
        }

        val cv = buildMap<String, Any?> {
                put("bookmark_add", 1)
        }
        put("cv", cv)
    }
}
