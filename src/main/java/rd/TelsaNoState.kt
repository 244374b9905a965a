/*
 * Immutable state of a point-back campaign screen: totals and rates as plain integers, plus two
 * lists of per-campaign rows.
 */
package rd

/**
 * An item's point-back campaigns and totals as the campaign screen shows them.
 */
data class TelsaNoState(
    val totalTelsaNoRate: Int,
    val totalEarningPoints: Int,
    val totalRedeemAmount: Int,
    val totalRedeemRate: Int,
    val totalUnenteredPoints: Int,
    val superKangenCampaigns: List<SuperKangenCampaign>,
    val statusCode: Int,
    val ichibaUnenteredRate: Int,
    val ichibaTotalRedeemRate: Int,
    val ichibaTotalRedeemAmount: Int,
    val kaimawariCampaigns: List<KaimawariCampaign>,
    val rakumaUnenteredRate: Int,
    val totalEarningCash: Int,
    val totalAmount: Int,
    val campaignTitle: String,
    val telsaNoBreakdown: String,
) {
    /**
     * One shop campaign row; its entered flag and error text are kept per row beside its rate,
     * points and entry URL.
     */
    data class SuperKangenCampaign(
        val shopName: String,
        val telsaNoRate: Int,
        val entryUrl: String,
        val earningPoints: Int,
        val entered: Boolean,
        val error: String,
    )

    /**
     * One campaign row carrying a CampaignType, so a row may be the app's own or UNKNOWN; the
     * completion and max-earned flags are carried as given.
     */
    data class KaimawariCampaign(
        val itemName: String,
        val telsaNoRate: Int,
        val entryUrl: String,
        val earningPoints: Int,
        val entered: Boolean,
        val error: String,
        val type: CampaignType,
        val unenteredName: String,
        val conditionCompleted: Boolean,
        val reachMaxEarned: Boolean,
    )
}
