/*
 * Text button labeled with the platform OK string that forwards each click to the supplied
 * onClick.
 */
package app.auth.ui

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ActionButton(
    onClick: () -> Unit,
) {
    TextButton(
        onClick = { onClick() },
    ) {
        Text(stringResource(android.R.string.ok))
    }
}
