package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ContentCard

/**
 * A list row with its title between a leading and a trailing slot.
 */
@Composable
fun ListItemRow(
    title: String,
    modifier: Modifier = Modifier,
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
) {
    ContentCard(modifier = modifier, leading = { leading() }, trailing = { trailing() }) {
        Text(text = title)
    }
}
