/*
 * Renders the section title as a full-width bodySmall text on a white rectangular background.
 */
package app.campaign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.ui.itemdetail.campaign.horizontalPadding

internal object TitleText {
    @Composable
    fun Content() {
        val str = stringResource(2131952078)
        val t = MaterialTheme.typography
        // Background comes before padding in the modifier chain, so the white fill covers the
        // padded area and the text sits inset by horizontalPadding on every side.
        Text(
            text = str,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(horizontalPadding),
            style = t.bodySmall,
        )
    }
}
