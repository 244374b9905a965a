/*
 * Immutable money amount as a Long, with ZERO as a shared zero value.
 */
package app.listing4

import kotlin.jvm.JvmField

/**
 * 価格
 */
data class Price(@JvmField val amount: Long) {

    /**
     * Equal only to another Price with the same amount: Price(100) equals Price(100).
     */
    override fun equals(o: Any?): Boolean {
        return this === o || o != null && Price::class.java == o.javaClass && amount == (o as Price).amount
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    companion object {
        /**
         * ゼロ価格
         */
        @JvmField
        val ZERO = Price(0)
    }
}
