/*
 * Renders the navigation icon by passing the click callback to NavigateUpButton.
 */
package album.picker

import androidx.compose.runtime.Composable
import app.ui.NavigateUpButton

@Composable
internal fun ActionButtonContent(
    onClick: () -> Unit
) {
    NavigateUpButton(onClick = onClick)
}
