/*
 * Selling fee quote; cashback amount and rate default to zero when built directly in Kotlin, and
 * the note may be null.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class SellingFeeResponse(
    /**
     * 販売手数料
     */
    @JsonField("selling_fee") val sellingFee: Int,
    /**
     * キャッシュバック額
     */
    @JsonField("cashback_fee") val cashbackFee: Int = 0,
    /**
     * キャッシュバック率
     */
    @JsonField("cashback_rate") val cashbackRate: Int = 0,
    /**
     * 注釈
     */
    @JsonField("note") val note: String?
)
