/*
 * Saves the chosen ids in set order, then the whole-category flag. This order must match
 * UiStateRestorer's indices.
 */
package app.category

import androidx.compose.runtime.saveable.SaverScope

class UiStateSaver : (SaverScope, SelectMultipleChildCategoriesUiStateImpl) -> List<Any?> {
    override fun invoke(saverScope: SaverScope, state: SelectMultipleChildCategoriesUiStateImpl): List<Any?> {
        return listOf(
            state.selectedCategoryIds.toList(),
            state.allowSelectingWholeCategory.value,
        )
    }
}
