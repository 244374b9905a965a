/*
 * Renders the lazy-list item that holds the campaign detail section. It draws a white band twice
 * the horizontal padding tall, then the section filled with the current rakumaEntry value.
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
import app.campaign.LinkCallback
import app.ui.state.SettingsStateHolder

internal class CampaignValueItem(
    private val state: SettingsStateHolder,
    private val onEvent: (CampaignDetailEvent) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(horizontalPadding * 2)
                .background(Color.White, RectangleShape)
        )
        // Link handling is passed to a LinkCallback built around the screen's onEvent, the same
        // sink the other items use.
        CampaignDetailSection(
            value = state.rakumaEntry.value,
            actions = LinkCallback(onEvent)
        )
    }
}
