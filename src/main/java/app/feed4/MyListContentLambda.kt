/*
 * Returns a composable lambda that shows DiscardConfirmDialog, passing onDismiss through.
 */
package app.feed4

import androidx.compose.runtime.Composable
import app.ui.dialog.DiscardConfirmDialog

public fun MyListContentLambda(onDismiss: () -> Unit): @Composable () -> Unit = {
    DiscardConfirmDialog(onDismiss)
}
