/*
 * Holds one shared lazy-item lambda that draws a Divider with 8 dp of top padding, for use as a
 * list separator.
 */
package app.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SpacerSingletons {
    val spacer: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Divider(modifier = Modifier.padding(top = 8.dp))
        }
}
