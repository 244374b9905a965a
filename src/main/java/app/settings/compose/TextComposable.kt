package app.settings.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

class TextComposable(
    private val uiState: NotificationSettingItem
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // Shows only the title string. uiState supplies nothing else here.
        Text(
                text = stringResource(uiState.titleRes)
        )
    }
}
