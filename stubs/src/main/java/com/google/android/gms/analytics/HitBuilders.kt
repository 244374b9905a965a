package com.google.android.gms.analytics

import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction

/** Stand-in for the SDK's hit builders: each collects the parameters of one hit into a map. */
class HitBuilders {
    abstract class HitBuilder<T : HitBuilder<T>> {
        private val params = LinkedHashMap<String, String>()
        private val products = ArrayList<Product>()
        private var productAction: ProductAction? = null

        @Suppress("UNCHECKED_CAST")
        private fun self(): T = this as T

        fun set(key: String, value: String?): T {
            if (value == null) params.remove(key) else params[key] = value
            return self()
        }

        /** Custom dimension [index] (from 1) of this hit. */
        fun setCustomDimension(index: Int, value: String): T = set("&cd$index", value)

        /** Custom metric [index] (from 1) of this hit. */
        fun setCustomMetric(index: Int, value: Float): T = set("&cm$index", value.toString())

        fun addProduct(product: Product): T {
            products.add(product)
            return self()
        }

        fun setProductAction(action: ProductAction): T {
            productAction = action
            return self()
        }

        /** The hit's parameters, with the products numbered from 1 and the product action. */
        fun build(): Map<String, String> {
            val hit = LinkedHashMap(params)
            products.forEachIndexed { index, product -> hit.putAll(product.toParams("&pr${index + 1}")) }
            productAction?.let { hit.putAll(it.toParams()) }
            return hit
        }
    }

    class EventBuilder : HitBuilder<EventBuilder>() {
        init {
            set("&t", "event")
        }
    }

    class ScreenViewBuilder : HitBuilder<ScreenViewBuilder>() {
        init {
            set("&t", "screenview")
        }
    }
}
