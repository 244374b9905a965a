/*
 * Draws the toggle label for one setting key dimmed, by providing a content alpha of 0.54 to
 * everything inside.
 */
package app.settings.compose

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

class DenseListItemContent(
    private val predicate: (SettingKey) -> Boolean,
    private val item: SettingKey
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CompositionLocalProvider(
            LocalContentAlpha provides 0.54f,
        ) {
            // The predicate and item pass through unchanged.
            ToggleLabelContent(predicate, item)
        }
    }
}
