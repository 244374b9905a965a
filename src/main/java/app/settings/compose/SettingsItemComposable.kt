package app.settings.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Composable content for a single LazyColumn item. */
class SettingsItemComposable(
    val state: SettingsUiState,
    val onClick: Function0<Unit>,
) {
    /**
     * Passes null as the last argument, leaving JalleLixPanel's modifier-like slot unset.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        JalleLixPanel(state, onClick, null)
    }
}
