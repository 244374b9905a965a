/*
 * Draws a DeliveryOption's contents as right-aligned body text that takes the remaining row width,
 * because weight is applied in the caller's RowScope.
 */
package app.itemdetail2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
fun RowScope.MessageText(message: DeliveryOption) {
    Text(
        modifier = Modifier.weight(1f),
        text = message.contents,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.body1
    )
}
