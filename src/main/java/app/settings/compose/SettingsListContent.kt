/*
 * Draws one favorite-brand row per lazy-list index and hands every row the same onClick.
 */
package app.settings.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.itemdetail.JalleLix2

/**
 * Item content for the favorite brand list.
 */
class SettingsListContent(
    val items: List<JalleLix2>,
    val onClick: Function1<JalleLix2, Unit>,
    val state: SettingsUiState,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // isSelected is identical for every row: it is true only while state.pageIndex.value
        // equals -1.
        JalleLixListItem(
            brand = item,
            onClick = onClick,
            isSelected = state.pageIndex.value == -1,
            null,
        )
    }
}
