/*
 * Resolves the item's titleRes string resource and draws it with a default-styled Text.
 */
package app.settings.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class TextComposable(
    private val uiState: NotificationSettingItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
                text = stringResource(uiState.titleRes)
        )
    }
}
