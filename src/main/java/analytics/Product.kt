/*
 * Product record for analytics whose fields map to JSON keys through Gson SerializedName, with
 * hand-written equality, hashing and text form over all six fields.
 */
package analytics

import com.google.gson.annotations.SerializedName

class Product(
    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("price")
    var price: Double?,

    @SerializedName("brand")
    var brand: String?,

    @SerializedName("category")
    var category: String?,

    @SerializedName("quantity")
    var quantity: Int?
) {
    /**
     * Same instance is equal at once; otherwise fields are compared in declaration order and the
     * first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false
        
        if (id != other.id) return false
        if (name != other.name) return false
        // Casting to Any? makes this compare via the boxed Double's equals, so NaN equals NaN but
        // 0.0 and -0.0 differ, consistent with hashCode.
        if ((price as Any?) != other.price) return false
        if (brand != other.brand) return false
        if (category != other.category) return false
        if (quantity != other.quantity) return false
        
        return true
    }
    
    /**
     * Folds the same six fields with multiplier 31, counting null as 0, so products equal under
     * equals hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        return result
    }
    
    /**
     * Null fields print as the word null.
     */
    override fun toString(): String {
        return "Product(id=" +
                id + ", name=" +
                name + ", price=" +
                price + ", brand=" +
                brand + ", category=" +
                category + ", quantity=" +
                quantity + ")"
    }
}
