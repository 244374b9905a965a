/*
 * Renders a NotificationSettingItem's titleRes string as a default-styled Text.
 */
package app.settings.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class SubtitleComposable(
    private val uiState: NotificationSettingItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(uiState.titleRes)
        )
    }
}
