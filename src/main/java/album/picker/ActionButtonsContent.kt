/*
 * Shows two tappable rows in a left-aligned column, one to take a photo and one to add from the
 * album. Each row runs its own action first and then calls dismissAction.
 */
package album.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.LabelledText
import jp.co.ixralia.fril.R

@Composable
fun ActionButtonsContent(
    firstAction: () -> Unit,
    dismissAction: () -> Unit,
    secondAction: () -> Unit
) {
    Column(horizontalAlignment = Alignment.Start) {
        LabelledText(
            text = stringResource(id = R.string.action_take_photo),
            modifier = Modifier.clickable {
                firstAction()
                // Dismissal comes after the action, so the action runs while the sheet is still
                // showing.
                dismissAction()
            }
        )
        LabelledText(
            text = stringResource(id = R.string.action_add_from_album),
            modifier = Modifier.clickable {
                secondAction()
                dismissAction()
            }
        )
    }
}
