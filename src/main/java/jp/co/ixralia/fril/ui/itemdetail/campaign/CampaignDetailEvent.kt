/*
 * Lists each user action the campaign detail screen forwards to its handler. The object cases
 * carry no data; the class cases carry a URL, and the entry cases also carry a name.
 */
package jp.co.ixralia.fril.ui.itemdetail.campaign

internal sealed interface CampaignDetailEvent {
    data object NavigateUp : CampaignDetailEvent
    data object PointHistory : CampaignDetailEvent
    data object DetailTerms : CampaignDetailEvent
    data class RakumaEntry(val name: String, val url: String) : CampaignDetailEvent
    data class KaimawariEntry(val unenteredName: String, val url: String) : CampaignDetailEvent
    data class SuperKangenPolicy(val url: String) : CampaignDetailEvent
}
