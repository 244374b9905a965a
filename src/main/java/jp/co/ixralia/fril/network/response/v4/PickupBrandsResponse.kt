/*
 * Holds a nullable list of brands parsed from the brands key, each with an id, name, kana name and
 * URL.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

class PickupBrandsResponse(
    @field:JsonField("brands")
    val brands: List<PickupBrand>? = null,
) {
    /**
     * Keys absent from the JSON leave zero or null defaults.
     */
    class PickupBrand(
        @field:JsonField("id")
        val id: Int = 0,
        @field:JsonField("name")
        val name: String? = null,
        @field:JsonField("kana_name")
        val kanaName: String? = null,
        @field:JsonField("url")
        val url: String? = null,
    )
}
