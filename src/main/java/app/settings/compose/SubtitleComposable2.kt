/*
 * Composable function object that shows a fixed subtitle string as plain Text.
 */
package app.settings.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class SubtitleComposable2(
    private val subtitle: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = subtitle)
    }
}
