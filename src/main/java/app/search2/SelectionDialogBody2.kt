/*
 * Places the selection buttons inside an alert-dialog action area, within the caller's column
 * scope.
 */
package app.search2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.AlertDialogActions

@Composable
fun ColumnScope.SelectionDialogBody2(state: ItemConditionState, onClose: () -> Unit) {
    AlertDialogActions {
        SelectionContent(state, onClose)
    }
}
