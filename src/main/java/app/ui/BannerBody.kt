/*
 * Shows dialog actions with one button whose click handler is a ToggleAndNotify built from the
 * flag state and both callbacks.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class BannerBody(
    private val flagState: G0.v0_2<Boolean>,
    private val onDismiss: () -> Unit,
    private val onChanged: (Boolean) -> Unit,
) { @Composable
    fun Content() {
        AlertDialogActions {
                // Keyed on all three inputs, so the handler is rebuilt only when one of them
                // changes between recompositions.
                val onClick=remember(onChanged, flagState, onDismiss){
                    ToggleAndNotify(
                        flagState = flagState,
                        onDismiss = onDismiss,
                        onChanged = onChanged
                    )
                }
                B0.b0_2.b(
                    onClick = onClick,
                    content = ButtonComposables2.textButtonContent
                )
        }
    }
}
