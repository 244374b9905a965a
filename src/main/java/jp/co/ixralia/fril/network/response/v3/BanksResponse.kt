/*
 * Gson-mapped list of banks plus a version number; each bank has an id, a code, a name and a kana
 * name read from kana_name.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as b_2

data class BanksResponse(
    val banks: List<Bank> = emptyList(),
    val version: Int = 0
) {
    data class Bank(
        val id: Int = 0,
        val code: String?,
        val name: String?,
        @b_2("kana_name")
        val kanaName: String?
    )
}
