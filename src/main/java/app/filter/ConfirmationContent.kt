/*
 * Renders a text button labelled with the confirmation string that calls onConfirm when tapped.
 */
package app.filter

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import jp.co.ixralia.fril.R

@Composable
fun ConfirmationContent(onConfirm: () -> Unit) {
    TextButton(onClick = onConfirm) {
        ButtonLabel(R.string.info_confirmation)
    }
}
