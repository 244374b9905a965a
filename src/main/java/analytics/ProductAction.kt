/*
 * Holds a product action read from JSON by Gson: an action name plus an optional Transaction with
 * id, affiliation, amounts and coupon. Both classes compare, hash and print by their fields, so
 * two separately parsed objects with the same JSON content are equal.
 */
package analytics

import com.google.gson.annotations.SerializedName

/**
 * The setters are private, so values come only from JSON binding through SerializedName or from inside
 * this class.
 */
class ProductAction {
    /**
     * Starts empty and keeps that value when the JSON has no action key, because the declared
     * initializer runs in the no-argument constructor.
     */
    @SerializedName("action")
    var action: String = ""
        private set

    /**
     * Stays null when the JSON has no transaction object; equals treats that null as a value of
     * its own, and hashCode counts it as 0.
     */
    @SerializedName("transaction")
    var transaction: Transaction? = null
        private set

    class Transaction {
        @SerializedName("id")
        var id: String = ""
            private set

        @SerializedName("affiliation")
        var affiliation: String? = null
            private set

        /**
         * The amounts are nullable, so a missing amount stays distinct from an amount of zero.
         */
        @SerializedName("revenue")
        var revenue: Double? = null
            private set

        @SerializedName("tax")
        var tax: Double? = null
            private set

        @SerializedName("shipping")
        var shipping: Double? = null
            private set

        @SerializedName("coupon")
        var coupon: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Transaction) return false

            if (id != other.id) return false
            if (affiliation != other.affiliation) return false
            if (revenue != other.revenue) return false
            if (tax != other.tax) return false
            if (shipping != other.shipping) return false
            if (coupon != other.coupon) return false

            return true
        }

        /**
         * Combines the fields in the same order as equals, adding 0 for each null field.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (affiliation?.hashCode() ?: 0)
            result = 31 * result + (revenue?.hashCode() ?: 0)
            result = 31 * result + (tax?.hashCode() ?: 0)
            result = 31 * result + (shipping?.hashCode() ?: 0)
            result = 31 * result + (coupon?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Transaction(id=$id, affiliation=$affiliation, revenue=$revenue, tax=$tax, shipping=$shipping, coupon=$coupon)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductAction) return false

        if (action != other.action) return false
        if (transaction != other.transaction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (transaction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductAction(action=$action, transaction=$transaction)"
    }
}
