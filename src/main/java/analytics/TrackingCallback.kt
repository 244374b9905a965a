/*
 * Declares a callback that receives the user id along with item and action tracking params. Both
 * kinds of params share a sealed BaseParams of custom dimensions, metrics and ecommerce data.
 * BaseParams' companion also converts Product and ProductAction models into Google Analytics
 * ecommerce objects, copying only the optional fields that are non-null.
 */
package analytics

interface TrackingCallback {
    fun onUserId(userId: Int?)

    sealed class BaseParams {
        abstract val customDimensions: Map<Int, Any?>?
        abstract val customMetrics: Map<Int, Float>?
        abstract val ecommerce: ECommerce?

        companion object {
            fun Product.toProductBuilder(): com.google.android.gms.analytics.ecommerce.Product =
                com.google.android.gms.analytics.ecommerce.Product()
                .setId(this.id)
                .also { product -> product.setName(this.name) }
                .also { product -> this.price?.let { product.setPrice(it.toDouble()) } }
                .also { product -> this.brand?.let { product.setBrand(it) } }
                .also { product ->
                    this.category?.let {
                        product.setCategory(it)
                    }
                }
                .also { product -> this.quantity?.let { product.setQuantity(it.toInt()) } }


            fun ProductAction.toActionBuilder(): com.google.android.gms.analytics.ecommerce.ProductAction? =
                this@toActionBuilder.let { productAction ->
                    val check = productAction.action
                    // The matched entry from this list is passed on rather than the input, so
                    // "Purchase" becomes "purchase", and a null action matches nothing.
                    val action = listOf(
                        "detail",
                        "click",
                        "add",
                        "remove",
                        "checkout",
                        "checkout_option",
                        "purchase",
                        "refund"
                    ).find {
                        // 大文字小文字を区別せずに一致するアクションを探す
                        it.equals(check, ignoreCase = true)
                    }
                    // An unknown or null action produces no builder, so the caller gets null.
                    if (action == null) return@let null
                    // When a transaction is present, its id is always set. Its other fields are
                    // copied only when non-null, with amounts converted to Double.
                    com.google.android.gms.analytics.ecommerce.ProductAction(action).also { campaign ->
                        productAction.transaction?.also { transaction ->
                            campaign.setTransactionId(transaction.id)
                            transaction.affiliation?.let { campaign.setTransactionAffiliation(it) }
                            transaction.revenue?.let { campaign.setTransactionRevenue(it.toDouble()) }
                            transaction.tax?.let { campaign.setTransactionTax(it.toDouble()) }
                            transaction.shipping?.let { campaign.setTransactionShipping(it.toDouble()) }
                            transaction.coupon?.let { campaign.setTransactionCouponCode(it) }
                        }
                    }
                }
        }
    }

    /**
     * Event params add the event's category, name (its action) and type (its label) on top of the
     * shared dimensions, metrics and ecommerce data.
     */
    abstract class ItemParams : BaseParams() {
        abstract val eventName: String
        abstract val category: String
        abstract val eventType: String
    }

    /**
     * Action params add only an action type to the shared fields.
     */
    abstract class ActionParams : BaseParams() {
        abstract val actionType: String
    }

    fun onItem(item: ItemParams)
    fun onAction(action: ActionParams)
}
