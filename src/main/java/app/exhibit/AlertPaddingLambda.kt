/*
 * Composable callable that shows an AlertDialogState's message as Material text, inset by the
 * padding the caller passes in.
 */
package app.exhibit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.messaging.resolveComposable

class AlertPaddingLambda(private val alert: AlertDialogState) {
    @Composable
    operator fun invoke(scope: ColumnScope, padding: PaddingValues) {
        // Only the message is drawn here; the padding comes from the dialog's text slot.
        androidx.compose.material.Text(text = resolveComposable(alert.message), modifier = androidx.compose.ui.Modifier.padding(padding))
    }
}
