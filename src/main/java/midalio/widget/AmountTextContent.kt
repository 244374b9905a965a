/*
 * Shows the widget state's amount text in caption style, cut to two lines with an ellipsis when it
 * is longer.
 */
package midalio.widget

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun AmountTextContent(
    state: WidgetState,
) {
    Text(
        text = state.amountText.value,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.caption,
    )
}
