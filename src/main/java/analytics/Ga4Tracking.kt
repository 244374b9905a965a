/*
 * Models a GA4 tracking payload for Gson. Event parameters and user properties are loose maps, and
 * the optional commerce data holds an item list and a product action with its transaction. Every
 * field is nullable, so any part of the payload can be absent.
 */
package analytics

import com.google.gson.annotations.SerializedName

/**
 * The constructor is private, so instances come only from code inside this class. Each SerializedName value
 * is the serialized key, and renaming a property does not change the key.
 */
data class Ga4Tracking private constructor(
    @SerializedName("event_name") var eventName: String?,
    @SerializedName("user_property") var userProperty: HashMap<Any, Any>?,
    @SerializedName("event_parameter") var eventParameter: HashMap<Any, Any>?,
    @SerializedName("commerce_data") var commerceData: ECommerce?
) {
    /**
     * Both parts default to null, so commerce data can carry only items, only an action, or
     * neither.
     */
    data class ECommerce(
        @SerializedName("items")
        val items: List<Items>? = null,
        @SerializedName("product_action")
        val productAction: ProductAction? = null
    )

    /**
     * The action is a free-form string, and the transaction is optional and defaults to null.
     */
    data class ProductAction(
        @SerializedName("action")
        var action: String?,
        @SerializedName("transaction")
        var transaction: Transaction? = null
    ) {
        /**
         * Value, tax and shipping are Doubles, and currency is a separate String beside them.
         */
        data class Transaction(
            @SerializedName("transaction_id")
            var transactionId: String?,
            @SerializedName("value")
            var value: Double?,
            @SerializedName("tax")
            var tax: Double?,
            @SerializedName("shipping")
            var shipping: Double?,
            @SerializedName("currency")
            var currency: String?,
            @SerializedName("coupon")
            var coupon: String?,
        )
    }

    /**
     * Up to three category levels are carried, under item_category, item_category2 and
     * item_category3.
     */
    data class Items(
        @SerializedName("item_id")
        var itemId: String?,
        @SerializedName("item_name")
        var itemName: String?,
        @SerializedName("price")
        var price: Double?,
        @SerializedName("item_brand")
        var itemBrand: String?,
        @SerializedName("item_category")
        var itemCategory: String?,
        @SerializedName("item_category2")
        var itemCategory2: String?,
        @SerializedName("item_category3")
        var itemCategory3: String?,
        @SerializedName("item_variant")
        var itemVariant: String?,
        @SerializedName("quantity")
        var quantity: Int?
    )
}
