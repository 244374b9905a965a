/*
 * Gson-mapped list of brands plus a version number; each brand keeps the confirm_flag field as a
 * raw Int, alongside its id, name and kana name.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as b_2

data class BrandsResponse(
    val brands: List<Brand> = emptyList(),
    val version: Int = 0
) {
    data class Brand(
        val id: Int = 0,
        val name: String?,
        @b_2("kana_name")
        val kanaName: String?,
        @b_2("confirm_flag")
        val rawConfirmFlag: Int = 0
    )
}
