/*
 * Renders a 12sp text line across the full width; its dimming comes from the LocalContentAlpha the
 * caller provides around it.
 */
package app.point.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

@Composable
fun PointTitleText(text: String) {
    val textSize = 12.sp
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        fontSize = textSize
    )
}
