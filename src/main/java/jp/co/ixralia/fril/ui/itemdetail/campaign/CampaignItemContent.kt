/*
 * Draws one campaign card for the given list index, showing the formatted maximum paid deduction
 * and that campaign's name.
 */
package jp.co.ixralia.fril.ui.itemdetail.campaign

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.campaign.CampaignItemLambda
import app.ui.state.SettingsStateHolder
import java.text.DecimalFormat

internal class CampaignItemContent(
    private val state: SettingsStateHolder,
    private val onEvent: (CampaignDetailEvent) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The "#,###" pattern groups thousands, so 1234567 becomes 1,234,567 in a locale that
        // groups with commas. index must lie within campaigns.
        CampaignCard(
            paidDeductionMaxValue = DecimalFormat("#,###").format(state.kaimawariEntryState.maxValue),
            campaignName = state.kaimawariEntryState.campaigns[index].itemName,
            actions = CampaignItemLambda(onEvent, state, index)::invoke
        )
    }
}
