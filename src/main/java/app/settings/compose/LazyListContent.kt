/*
 * Builds the list in three parts: a fixed header, one lazy item per entry in the state's items,
 * and a trailing item that receives the state and retry callback.
 */
package app.settings.compose

import androidx.compose.foundation.lazy.LazyListScope

/**
 * LazyColumn builder — registers all items in the settings list
 */
class LazyListContent(
    private val state: SettingsUiState,
    private val content: (JalleLix2) -> Unit,
    private val onRetry: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ListComposables.listHeader)
        val list = state.items
        // The key is null, so items are keyed by position.
        scope.items(
            list.size,
            null,
            ListItemLambda(NoOpLambda2, list),
            SettingsListContent(list, content, state)
        )
        scope.item(content = SettingsItemComposable(state, onRetry))
    }
}
