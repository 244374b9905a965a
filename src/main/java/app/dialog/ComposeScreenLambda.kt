/*
 * Wraps the dialog content in a Surface painted with the current theme's background colour.
 */
package app.dialog

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun ComposeScreen(fragment: ComposeHostFragment) {
    Surface(color = MaterialTheme.colors.background) {
        ComposeContent(fragment)
    }
}
