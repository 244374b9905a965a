/*
 * Wraps the two-button action column in an alert-dialog surface, passing the caller's modifier and
 * both click callbacks through unchanged.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AlertDialogSurface

@Composable
fun ActionBar(modifier: Modifier, onCancelClick: () -> Unit, onOkClick: () -> Unit) {
    AlertDialogSurface(modifier) {
        ActionButtonsColumn(onCancelClick, onOkClick)
    }
}
