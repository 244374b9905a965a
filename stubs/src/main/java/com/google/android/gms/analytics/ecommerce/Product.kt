// Stand-in for the Universal Analytics e-commerce product (not served): its fields become the
// hit's product parameters.
package com.google.android.gms.analytics.ecommerce

class Product {
    private val params = mutableMapOf<String, String>()

    private fun put(key: String, value: Any) = apply { params[key] = value.toString() }

    fun setId(id: String) = put("id", id)
    fun setName(name: String) = put("nm", name)
    fun setPrice(price: Double) = put("pr", price)
    fun setBrand(brand: String) = put("br", brand)
    fun setCategory(category: String) = put("ca", category)
    fun setQuantity(quantity: Int) = put("qt", quantity)

    internal fun build(prefix: String): Map<String, String> = params.mapKeys { prefix + it.key }
}
