/*
 * Holds one shared composable, a box filled with the theme's primary color, which the tab bar
 * subcomposes and measures as the indicator drawn under the current tab.
 */
package app.home.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

internal object HomeTabSingletons {
    val contentLambda: @Composable () -> Unit = @Composable {
        Box(
            Modifier.background(MaterialTheme.colors.primary, RectangleShape)
        )
    }
}
