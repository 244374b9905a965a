/*
 * Gson-mapped flags saying which local data needs updating, with one combined check.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField

data class DatabaseUpdate(
    @JsonField("category") val category: Boolean,
    @JsonField("brand") val isNeedForBrand: Boolean,
    @JsonField("bank") val isNeedForBank: Boolean
) {

    /**
     * Category is ignored, so category=true with brand and bank false still gives false.
     */
    val isNeed: Boolean
        get() = isNeedForBrand || isNeedForBank
}
