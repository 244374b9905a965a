/*
 * Renders the list's first item, a CampaignSummaryRow fed with the current pointSummary value from
 * the shared state holder.
 */
package app.campaign

import androidx.compose.runtime.Composable
import app.ui.state.SettingsStateHolder
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignSummaryRow

internal class SummaryItem(private val state: SettingsStateHolder) {

    @Composable
    fun Content() {
        CampaignSummaryRow(state.pointSummary.value)
    }
}
