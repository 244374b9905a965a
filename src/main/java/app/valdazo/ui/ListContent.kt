/*
 * Builds lazy column content as a function object. It first adds an optional section chosen by the
 * configuration state, then one ItemGridCell per item, and finally an item built by HeaderContent.
 */
package app.valdazo.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class ListContent(
    val state: SuperKangenConfiguredUiState,
    val items: ValdaZoUiState,
    val onItemClick: (ListEvent) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * コンテンツ項目
     */
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            // visibility
            when (state.visibilityState) {
                // The NONE button and the CONFIGURED list both report ListEvent.Confirmed when
                // clicked, and WAITING adds no item at all.
                ConfigState.NONE -> item { ActionButton({ onItemClick(ListEvent.Confirmed) }) }
                ConfigState.CONFIGURED -> {
                    item {
                        ContentList(state.contents, { onItemClick(ListEvent.Confirmed) })
                    }
                }

                ConfigState.WAITING -> Unit
            }
            // items
            items(items.items) { ItemGridCell(it, onItemClick) }
            item {
                HeaderContent(items)
            }
        }
    }
}
