/*
 * Builds the campaign lazy list as a callable object that, given a LazyListScope, appends a
 * summary, a title, optional logo, campaign and value items, and a closing action item. Each
 * optional section is added only when its state list is non-empty. The onSelect callback is passed
 * to the items that raise CampaignDetailEvent.
 */
package app.campaign

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.state.SettingsStateHolder
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignActionItem
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailEvent
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignItemContent
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignValueItem

internal class CampaignContents(
    private val state: SettingsStateHolder,
    private val onSelect: (CampaignDetailEvent) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item { SummaryItem(state).Content() }

        scope.item(content = CampaignComposables.titleLambda)

        if (state.rakutenTelsaNo.value.getEntries().isNotEmpty()) {
            scope.item { CouponItem(state).Content() }
        }

        if (state.torreLioBack.value.getEntries().isNotEmpty()) {
            scope.item { PointItem(state).Content() }
        }

        // The divider is emitted only together with a non-empty campaign list, so an empty list
        // adds neither; with 3 campaigns this adds 1 divider and 3 items indexed 0 to 2.
        if (state.kaimawariEntryState.campaigns.isNotEmpty()) {
            scope.item(content = CampaignComposables.dividerLambda)
            scope.items(
                count = state.kaimawariEntryState.campaigns.size,
                itemContent = { index -> with(CampaignItemContent(state, onSelect)) { invoke(index) } },
            )
        }

        val rakumaEntry = state.rakumaEntry.value
        if (rakumaEntry.campaigns.isNotEmpty()) {
            scope.item { with(CampaignValueItem(state, onSelect)) { invoke() } }
        }

        // The action item is added unconditionally, so the list always ends with it.
        scope.item { with(CampaignActionItem(state, onSelect)) { invoke() } }
    }
}
