/*
 * Draws a caption-styled section label that fills the available width.
 */
package app.ui.compose2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import app.theme.ListDimens
import app.ui.boundedWidth
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LabeledTextContent(modifier: Modifier, label: String) {
    // Modifier order matters here: the caller's modifier comes first, the horizontal padding sits
    // outside the width bound, and the 16dp top and 6dp bottom padding sit inside the filled
    // width.
    Text(
        text = label,
        modifier = modifier.padding(horizontal = ListDimens.horizontalPadding).boundedWidth(ListDimens.borderWidth)
            .fillMaxWidth(1f)
            .padding(top = 16.dp, bottom = 6.dp),
        style = MaterialTheme.typography.caption
    )
}
