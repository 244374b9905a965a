/*
 * Renders a close-labelled text button whose single tap runs onDismiss first and then onConfirm.
 */
package app.filter

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import jp.co.ixralia.fril.R

@Composable
fun DismissDialogContent(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    TextButton(onClick = { onDismiss(); onConfirm() }) { ButtonLabel(R.string.close) }
}
