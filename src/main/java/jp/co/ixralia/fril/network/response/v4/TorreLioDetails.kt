/*
 * Maps three Boolean flags and a nested rakuten_cash object of summary, basic and premium
 * integers. Unlike the other keys, authenticationStatus is camelCase in the JSON.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class TorreLioDetails(
    @JsonField("result")
    val result: Boolean,
    @JsonField("authenticationStatus")
    val authenticationStatus: Boolean,
    @JsonField("re_ekyc_flg")
    val reEKycFlg: Boolean,
    @JsonField("rakuten_cash")
    val torreLio: TorreLio
) {
    data class TorreLio (
        @JsonField("summary")
        val summary: Int,
        @JsonField("basic")
        val basic: Int,
        @JsonField("premium")
        val premium: Int
    )
}
