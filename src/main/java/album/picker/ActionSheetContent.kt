/*
 * Puts the two action rows inside an alert dialog surface sized by sizeFractionWidth95. The
 * secondaryAction parameter becomes the dismiss callback run after either row, and tertiaryAction
 * drives the album row.
 */
package album.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AlertDialogSurface
import jp.co.ixralia.fril.ui.components.sizeFractionWidth95

@Composable
fun ActionSheetContent(
    modifier: Modifier = Modifier,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    tertiaryAction: () -> Unit
) {
    AlertDialogSurface(
        modifier = modifier.sizeFractionWidth95(),
    ) {
        ActionButtonsContent(
            firstAction = primaryAction,
            dismissAction = secondaryAction,
            secondAction = tertiaryAction
        )
    }
}
