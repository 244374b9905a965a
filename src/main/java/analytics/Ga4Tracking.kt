package analytics

import ma.b_2

/**
 * The constructor is private, so instances come only from code inside this class. Each b_2 value
 * is the serialized key, and renaming a property does not change the key.
 */
data class Ga4Tracking private constructor(
    @b_2("event_name") var eventName: String?,
    @b_2("user_property") var userProperty: HashMap<Any, Any>?,
    @b_2("event_parameter") var eventParameter: HashMap<Any, Any>?,
    @b_2("commerce_data") var commerceData: ECommerce?
) {
    /**
     * Both fields default to null, so a purchase can carry items without an action, or an action
     * without items.
     */
    data class ECommerce(
        @b_2("items")
        val items: List<Items>? = null,
        @b_2("product_action")
        val productAction: ProductAction? = null
    )

    data class ProductAction(
        @b_2("action")
        var action: String?,
        @b_2("transaction")
        var transaction: Transaction? = null
    ) {
        /**
         * Every amount is optional and nullable, so a consumer has to treat a missing value
         * differently from zero.
         */
        data class Transaction(
            @b_2("transaction_id")
            var transactionId: String?,
            @b_2("value")
            var value: Double?,
            @b_2("tax")
            var tax: Double?,
            @b_2("shipping")
            var shipping: Double?,
            @b_2("currency")
            var currency: String?,
            @b_2("coupon")
            var coupon: String?,
        )
    }

    /**
     * Quantity is an Int while price is a Double, so any fractional quantity has to be rounded
     * before it goes in.
     */
    data class Items(
        @b_2("item_id")
        var itemId: String?,
        @b_2("item_name")
        var itemName: String?,
        @b_2("price")
        var price: Double?,
        @b_2("item_brand")
        var itemBrand: String?,
        @b_2("item_category")
        var itemCategory: String?,
        @b_2("item_category2")
        var itemCategory2: String?,
        @b_2("item_category3")
        var itemCategory3: String?,
        @b_2("item_variant")
        var itemVariant: String?,
        @b_2("quantity")
        var quantity: Int?
    )
}
