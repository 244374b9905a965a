/*
 * Gson-mapped master data for brands: a versioned list where each Brand keeps the raw JSON confirm
 * flag and exposes it as a Boolean. A brand's identity rests on its id alone, so equals, hashCode
 * and collection lookups ignore the name, kana name, flag and url.
 */
package jp.co.ixralia.fril.model.item

import java.io.Serializable
import java.util.Objects
import com.google.gson.annotations.SerializedName as JsonField

data class Brands(
    val brands: List<Brand> = emptyList(),
    val version: Int = 0,
) {
    data class Brand(
        val id: Int = 0,
        val name: String? = null,
        @JsonField("kana_name") val kanaName: String? = null,
        @JsonField("confirm_flag") val rawConfirmFlag: Int = 0,
        val url: String = "",
    ) : Serializable {

        /**
         * Only a raw value of exactly 1 counts as confirmed; values such as 0, 2 or -1 all give
         * false.
         */
        val confirmFlag: Boolean
            get() = rawConfirmFlag == 1

        /**
         * Replaces the data-class equals: the same exact class and the same id mean equal, so
         * Brand(id = 5, name = "A") equals Brand(id = 5, name = "B").
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || Brand::class.java != other.javaClass) {
                return false
            }
            val brand: Brand = other as Brand
            return if (id != brand.id) {
                false
            } else {
                true
            }
        }

        /**
         * Hashes the id alone, to match equals.
         */
        override fun hashCode(): Int {
            return Objects.hash(id)
        }

        /**
         * Returns the name, or empty text when the name is null, so a brand can be shown directly
         * as text.
         */
        override fun toString(): String {
            return name ?: ""
        }

        companion object {
            /**
             * A placeholder built from every default (id 0, null names, flag 0); any brand with id
             * 0 equals it.
             */
            val NO_BRAND: Brand = Brand()
        }
    }
}
