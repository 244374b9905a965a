/*
 * Shows a full-width bar when expanded and the campaign list box otherwise. The remember call,
 * keyed on state and onSelect, keeps one CampaignContents across recompositions and creates a new
 * one only when either key changes, so ContentBox receives a stable instance.
 */
package app.campaign

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.FullWidthBarWithModifier
import app.ui.state.SettingsStateHolder
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailEvent
import jp.co.ixralia.fril.ui.itemdetail.campaign.ContentBox

internal class ToggleContents(
    private val state: SettingsStateHolder,
    private val onSelect: (CampaignDetailEvent) -> Unit,
) {

    @Composable
    fun Content(expanded: Boolean) {
        if (expanded) {
            FullWidthBarWithModifier()
        } else {
            val contents = remember(state, onSelect) {
                CampaignContents(state, onSelect)
            }
            ContentBox(contents = contents)
        }
    }
}
