/*
 * Models a JSON campaign summary for Gson: the outer class holds totals and rates plus two
 * campaign lists, each parsed into one of the nested classes. The import aliases Gson's
 * SerializedName as JsonField, so each annotation maps a JSON key to a property whose name may
 * differ, such as point_back_rate to telsaNoRate.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Gson fills this through reflection rather than the constructor, so a key missing from the JSON
 * leaves an Int at 0 instead of failing. Only rakumaUnenteredRate, campaignTitle and
 * telsaNoBreakdown are declared nullable.
 */
data class TelsaNoCampaignsResponse(
    @JsonField("total_point_back_rate")             val totalTelsaNoRate: Int,
    @JsonField("total_earning_points")              val totalEarningPoints: Int,
    @JsonField("total_redeem_amount")               val totalRedeemAmount: Int,           // 使用ポイント
    @JsonField("total_redeem_rate")                 val totalRedeemRate: Int,             // ポイント使用率
    @JsonField("total_unentered_points")            val totalUnenteredPoints: Int,        // 未エントリーポイント
    @JsonField("super_kangen_campaigns")            val superKangenCampaigns: List<Campaign>,
    @JsonField("status_code")                       val statusCode: Int,                  // ステータスコード
    @JsonField("ichiba_unentered_rate")             val ichibaUnenteredRate: Int,
    @JsonField("ichiba_total_redeem_rate")          val ichibaTotalRedeemRate: Int,
    @JsonField("ichiba_total_redeem_amount")        val ichibaTotalRedeemAmount: Int,
    @JsonField("campaigns2")                        val campaigns: List<KaimawariCampaign>,
    @JsonField("rakuma_unentered_rate")             val rakumaUnenteredRate: Int?,        // 未エントリー分の還元率
    @JsonField("total_earning_cash")                val totalEarningCash: Int,            // 獲得キャッシュ
    @JsonField("total_amount")                      val totalAmount: Int,
    @JsonField("campaign_title")                    val campaignTitle: String?,           // キャンペーンタイトル
    @JsonField("point_back_breakdown")              val telsaNoBreakdown: String?       // ポイントバック内訳
) {
    // Element type of the campaigns2 list. Unannotated properties such as type, name, entered and
    // error read JSON keys of the same name. conditionCompleted and reachMaxEarned are Boolean?,
    // so an absent key leaves them null, while an absent entered reads as false.
    data class KaimawariCampaign(
        val type: String?,                              // キャンペーンの種類
        val name: String?,                              // キャンペーン名
        @JsonField("unentered_name")     val unenteredName: String?,      // 未エントリー時のキャンペーン名
        @JsonField("point_back_rate")    val telsaNoRate: Int,          // ポイント還元率
        @JsonField("entry_url")          val entryUrl: String?,           // エントリーURL
        @JsonField("earning_points")     val earningPoints: Int,          // 獲得ポイント
        val entered: Boolean,                         // エントリーしているか
        @JsonField("condition_completed") val conditionCompleted: Boolean?, // 条件を達成しているか
        @JsonField("reach_max_earned")   val reachMaxEarned: Boolean?,    // 獲得上限に達しているか
        val error: String?                            // エラー
    )

    // Element type of super_kangen_campaigns. It shares the rate, URL, points, entry and error
    // fields with KaimawariCampaign but has no type, unentered name or completion flags.
    data class Campaign(
        val name: String?,                            // キャンペーン名
        @JsonField("point_back_rate")    val telsaNoRate: Int,          // ポイント還元率
        @JsonField("entry_url")          val entryUrl: String?,           // エントリーURL
        @JsonField("earning_points")     val earningPoints: Int,          // 獲得ポイント
        val entered: Boolean,                         // エントリーしているか
        val error: String?
    )
}
