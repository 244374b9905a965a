// Stand-in for the Universal Analytics hit builders (not served): they build a hit's parameter
// map as the measurement protocol names them.
package com.google.android.gms.analytics

import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction

class HitBuilders {
    open class HitBuilder<T : HitBuilder<T>> {
        private val params = mutableMapOf<String, String>()
        private val products = mutableListOf<Product>()
        private var productAction: ProductAction? = null

        @Suppress("UNCHECKED_CAST")
        fun set(key: String, value: String): T = apply { params[key] = value } as T

        fun setCustomDimension(index: Int, dimension: String): T = set("&cd$index", dimension)

        fun setCustomMetric(index: Int, metric: Float): T = set("&cm$index", metric.toString())

        @Suppress("UNCHECKED_CAST")
        fun addProduct(product: Product): T = apply { products += product } as T

        @Suppress("UNCHECKED_CAST")
        fun setProductAction(action: ProductAction): T = apply { productAction = action } as T

        fun build(): Map<String, String> = buildMap {
            putAll(params)
            products.forEachIndexed { i, product -> putAll(product.build("&pr${i + 1}")) }
            productAction?.let { putAll(it.build()) }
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
