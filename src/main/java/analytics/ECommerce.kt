package analytics

import com.google.gson.annotations.SerializedName

/**
 * Holds the product and product action read through the SerializedName field annotations; both stay null
 * unless that mapping fills them.
 */
class ECommerce {
    @field:SerializedName("product")
    val product: Product? = null

    @field:SerializedName("product_action")
    val productAction: ProductAction? = null

    /**
     * Two instances are equal only when both product and productAction are equal; null equals
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ECommerce) {
            return false
        }
        if (this.product != other.product) {
            return false
        } else if (this.productAction == other.productAction) {
            return true
        } else {
            return false
        }
    }

    /**
     * A null field hashes as 0, keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return (this.product?.hashCode() ?: 0) * 31 + (this.productAction?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ECommerce(product=" + this.product + ", productAction=" + this.productAction + ')'
    }
}
