package app.valdazo.ui

import androidx.compose.foundation.lazy.LazyListScope
import sell.ListItem

/**
 * Implemented as a function object so it can be passed directly as a LazyColumn content block.
 */
class ListContent(
    val state: SuperKangenConfiguredUiState,
    val items: PageState,
    val onItemClick: (ListItem) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * コンテンツ項目
     */
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            // visibility
            when (state.visibilityState) {
                RefreshStateController.NONE -> item { ButtonSectionContent(onItemClick) }
                RefreshStateController.RETRIEVED -> {
                    item {
                        ListSectionContent(state, onItemClick)
                    }
                }

                // While waiting, no leading section is emitted, so the list starts with the items.
                RefreshStateController.WAITING -> Unit
            }
            // items
            items(
                count = items.items.size,
                key = null,
                contentType = ItemIndexLookup(NoOpAction.EMPTY, items.items),
                itemContent = ItemGridCell(items.items, onItemClick)
            )
            // Emitted after the items, so despite its name it appears at the end of the list.
            item {
                HeaderContent(items)
            }
        }
    }
}
