/*
 * Draws a full-width white band twice horizontalPadding tall, which CampaignContents places before
 * the campaign items; changing horizontalPadding resizes this gap too.
 */
package app.campaign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import jp.co.ixralia.fril.ui.itemdetail.campaign.horizontalPadding

internal object Divider {
    @Composable
    fun Content() {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(horizontalPadding * 2)
                .background(Color.White),
        )
    }
}
