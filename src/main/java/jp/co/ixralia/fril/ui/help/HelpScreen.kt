/*
 * Wraps the help content in a Surface painted with the Material theme's background colour.
 */
package jp.co.ixralia.fril.ui.help

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun HelpScreen(activity: HelpMenuActivity) {
    Surface(
        color = MaterialTheme.colors.background
    ) {
        HelpContent(activity)
    }
}
