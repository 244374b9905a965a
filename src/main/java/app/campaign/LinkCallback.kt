/*
 * Adapts a name-and-url callback to onLink by wrapping each pair, in that order, in a
 * CampaignDetailEvent entry event.
 */
package app.campaign

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailEvent

internal class LinkCallback(
    private val onLink: (CampaignDetailEvent.RakumaEntry) -> Unit,
) : (String, String) -> Unit {

    override fun invoke(name: String, url: String) {
        onLink(CampaignDetailEvent.RakumaEntry(name, url))
    }
}
