/*
 * Provides the small text button for the notice alert; tapping it reports
 * Action.SnackbarActionClick to the given callback.
 */
package app.itemdetail2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.AlertTextButton
import app.ui.AlertSize

@Composable
fun SnackbarContent(onClick: (Action) -> Unit) =
    AlertTextButton(
        text = stringResource(id = R.string.notice_action),
        onClick = { onClick(Action.SnackbarActionClick) },
        size = AlertSize.Small
    )
