/*
 * Converts the campaign API response into the TelsaNoState screen model in one pass. Each
 * super-kangen and regular campaign is mapped field by field, and the totals are copied over.
 * Nullable text becomes empty strings and nullable flags become false, so consumers see empty text
 * instead of null. Fields without a fallback are copied as they arrive.
 */
package app.telsano

import jp.co.ixralia.fril.network.response.v4.TelsaNoCampaignsResponse
import rd.CampaignType
import rd.TelsaNoState

object TelsaNoMapper {
    fun toTelsaNoState(response: TelsaNoCampaignsResponse): TelsaNoState {
        // Response order is kept, and an empty list yields an empty list; a null name becomes an
        // empty shopName.
        val superKangen = response.superKangenCampaigns.map { c ->
            TelsaNoState.SuperKangenCampaign(
                shopName = c.name ?: "",
                telsaNoRate = c.telsaNoRate,
                entryUrl = c.entryUrl ?: "",
                earningPoints = c.earningPoints,
                entered = c.entered,
                error = c.error ?: ""
            )
        }
        // Here a campaign's name becomes itemName, whereas super-kangen names become shopName.
        val kaimawari = response.campaigns.map { k ->
            TelsaNoState.KaimawariCampaign(
                itemName = k.name ?: "",
                telsaNoRate = k.telsaNoRate,
                entryUrl = k.entryUrl ?: "",
                earningPoints = k.earningPoints,
                entered = k.entered,
                error = k.error ?: "",
                // A campaign without a type is a Rakuma campaign
                type = when (k.type) {
                    // The raw type string is compared with each enum's apiValue() in order. A
                    // string matching neither maps to UNKNOWN rather than failing.
                    CampaignType.KAIMAWARI.apiValue() -> CampaignType.KAIMAWARI
                    CampaignType.ONE_PERCENT.apiValue() -> CampaignType.ONE_PERCENT
                    null -> CampaignType.RAKUMA
                    else -> CampaignType.UNKNOWN
                },
                unenteredName = k.unenteredName ?: "",
                conditionCompleted = k.conditionCompleted ?: false,
                reachMaxEarned = k.reachMaxEarned ?: false
            )
        }
        // Only rakumaUnenteredRate, campaignTitle and telsaNoBreakdown get fallbacks (0 and empty
        // text); the other totals pass through unchanged.
        return TelsaNoState(
            totalTelsaNoRate = response.totalTelsaNoRate,
            totalEarningPoints = response.totalEarningPoints,
            totalRedeemAmount = response.totalRedeemAmount,
            totalRedeemRate = response.totalRedeemRate,
            totalUnenteredPoints = response.totalUnenteredPoints,
            superKangenCampaigns = superKangen,
            statusCode = response.statusCode,
            ichibaUnenteredRate = response.ichibaUnenteredRate,
            ichibaTotalRedeemRate = response.ichibaTotalRedeemRate,
            ichibaTotalRedeemAmount = response.ichibaTotalRedeemAmount,
            kaimawariCampaigns = kaimawari,
            rakumaUnenteredRate = response.rakumaUnenteredRate ?: 0,
            totalEarningCash = response.totalEarningCash,
            totalAmount = response.totalAmount,
            campaignTitle = response.campaignTitle ?: "",
            telsaNoBreakdown = response.telsaNoBreakdown ?: ""
        )
    }
}
