// Stand-in for the Universal Analytics e-commerce product action (not served): the action and
// its transaction fields become the hit's parameters.
package com.google.android.gms.analytics.ecommerce

class ProductAction(action: String) {
    private val params = mutableMapOf("&pa" to action)

    private fun put(key: String, value: Any) = apply { params[key] = value.toString() }

    fun setTransactionId(id: String) = put("&ti", id)
    fun setTransactionAffiliation(affiliation: String) = put("&ta", affiliation)
    fun setTransactionRevenue(revenue: Double) = put("&tr", revenue)
    fun setTransactionTax(tax: Double) = put("&tt", tax)
    fun setTransactionShipping(shipping: Double) = put("&ts", shipping)
    fun setTransactionCouponCode(coupon: String) = put("&tcc", coupon)

    internal fun build(): Map<String, String> = params
}
