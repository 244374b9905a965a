package com.google.android.gms.analytics.ecommerce

/** Stand-in for the SDK's ecommerce product: the fields of one product in a hit. */
class Product {
    private val fields = LinkedHashMap<String, String>()

    fun setId(id: String): Product = put("id", id)
    fun setName(name: String): Product = put("nm", name)
    fun setPrice(price: Double): Product = put("pr", price.toString())
    fun setBrand(brand: String): Product = put("br", brand)
    fun setCategory(category: String): Product = put("ca", category)
    fun setQuantity(quantity: Int): Product = put("qt", quantity.toString())

    private fun put(key: String, value: String): Product {
        fields[key] = value
        return this
    }

    internal fun toParams(prefix: String): Map<String, String> = fields.mapKeys { prefix + it.key }
}
