/*
 * Renders a campaign logo list item from state.torreLioBack; CampaignContents adds it only when
 * that value has entries.
 */
package app.campaign

import androidx.compose.runtime.Composable
import app.ui.state.SettingsStateHolder
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignLogo

internal class PointItem(private val state: SettingsStateHolder) {
    @Composable
    fun Content() {
        CampaignLogo(
            state = state.torreLioBack.value,
        )
    }
}
