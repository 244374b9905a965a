/*
 * Models one event parameter as a key with a typed value that can write itself into an Android
 * Bundle. Equality, hashing and toString all read the value through getValue, so each subclass
 * only supplies that and addToBundle.
 */
package analytics

import android.os.Bundle
import android.os.Parcelable

/**
 * 各種Eventのパラメータ.
 */
sealed class EventParameter(
    val key: String
) {
    /**
     * Bundleへ追加します.
     *
     * @param bundle 格納先bundle
     */
    internal abstract fun addToBundle(bundle: Bundle)

    /**
     * パラメータの値を取得します.
     *
     * @return パラメータの値
     */
    internal abstract fun getValue(): Any?

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventParameter) return false
        // A StringParameter "price" holding "1.0" differs from PriceParameter(1.0), because a
        // String never equals a Double.
        return key == other.key && getValue() == other.getValue()
    }

    final override fun hashCode(): Int {
        // Uses the same key and value as equals, so equal parameters hash alike; a null value
        // contributes 0.
        return getValue().hashCode() + key.hashCode() * 31
    }

    // 文字列値は引用符で囲んで表示
    final override fun toString(): String {
        // StringParameter("scid", "abc") prints scid: "abc"; PriceParameter(1200.0) prints price:
        // 1200.0.
        val shown = if (getValue() is String) "\"" + getValue() + "\"" else getValue()
        return "$key: $shown"
    }

    class StringParameter(
        key: String,
        val value: String
    ) : EventParameter(key) {

        override fun addToBundle(bundle: Bundle) {
            bundle.putString(key, value)
        }

        override fun getValue(): Any {
            return value
        }
    }

    internal class ListParameter(
        val items: List<List<EventParameter>>
    ) : EventParameter("items") {

        override fun getValue(): Any {
            return items
        }

        override fun addToBundle(bundle: Bundle) {
            // Each inner list becomes its own Bundle, presized to its parameter count, and the
            // array is typed as Parcelable so that putParcelableArray accepts it.
            bundle.putParcelableArray(key, items.map {
                Bundle(it.size).apply {
                    it.forEach {
                        it.addToBundle(this)
                    }
                }
            }.toTypedArray<Parcelable>())
        }
    }

    class PriceParameter(
        val price: Double
    ) : EventParameter("price") {

        override fun addToBundle(bundle: Bundle) {
            bundle.putDouble(key, price)
        }

        override fun getValue(): Any {
            return price
        }
    }

    class QuantityParameter : EventParameter("quantity") {

        override fun addToBundle(bundle: Bundle) {
            // Quantity is always 1, written as a Long to match the 1L that getValue returns.
            bundle.putLong(key, 1)
        }

        override fun getValue(): Any {
            return 1L
        }
    }

    object ParameterBuilder {

        /**
         * Appends to the caller's list instead of returning one, which suits buildList receivers.
         */
        fun addParameter(key: String, params: MutableList<EventParameter>, value: String) {
            params.add(createParameter(key, value))
        }

        fun createParameter(key: String, value: String): StringParameter {
            return StringParameter(key, value)
        }

    }
}

/** `"key" setTo value` builds the string parameter sent under key. */
infix fun String.setTo(value: String): EventParameter = EventParameter.StringParameter(this, value)
