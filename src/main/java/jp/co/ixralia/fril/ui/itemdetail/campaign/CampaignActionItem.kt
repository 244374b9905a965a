/*
 * Renders one lazy-list item for the campaign detail screen. It draws a white top band, then the
 * campaign panel wired to the screen's event callback, then a blank 48 dp gap at the bottom.
 */
package jp.co.ixralia.fril.ui.itemdetail.campaign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.campaign.CampaignDefaultLambda
import app.campaign.CampaignObjectLambda
import app.ui.state.SettingsStateHolder

/**
 * Holds the shared screen state and the event sink. invoke is an extension on LazyItemScope, so it
 * must run inside a LazyColumn item.
 */
internal class CampaignActionItem(
    private val state: SettingsStateHolder,
    private val onEvent: (CampaignDetailEvent) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(horizontalPadding)
                .background(Color.White, RectangleShape)
        )
        // Link taps in the panel pass a URL string, which is wrapped as a SuperKangenPolicy event.
        // The other two action slots are adapters built around the same onEvent.
        CampaignPanel(
            isDismissed = state.isDismissed.value,
            actions = CampaignObjectLambda(onEvent)::invoke,
            linkActions = { onEvent(CampaignDetailEvent.SuperKangenPolicy(it)) },
            compositeActions = CampaignDefaultLambda(onEvent)::invoke
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(48.dp)
        )
    }
}
