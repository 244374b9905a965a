package com.google.android.gms.analytics.ecommerce

/** Stand-in for the SDK's ecommerce product action ("detail", "purchase", ...) and its transaction. */
class ProductAction(val action: String) {
    private val fields = linkedMapOf("&pa" to action)

    fun setTransactionId(id: String): ProductAction = put("&ti", id)
    fun setTransactionAffiliation(affiliation: String): ProductAction = put("&ta", affiliation)
    fun setTransactionRevenue(revenue: Double): ProductAction = put("&tr", revenue.toString())
    fun setTransactionTax(tax: Double): ProductAction = put("&tt", tax.toString())
    fun setTransactionShipping(shipping: Double): ProductAction = put("&ts", shipping.toString())
    fun setTransactionCouponCode(coupon: String): ProductAction = put("&tcc", coupon)

    private fun put(key: String, value: String): ProductAction {
        fields[key] = value
        return this
    }

    internal fun toParams(): Map<String, String> = fields
}
