/*
 * Holds the multi-select picker's state: an ordered set of chosen child ids and the whole-category
 * flag, which UiStateSaver and UiStateRestorer persist. It also holds a title and a summary label
 * derived from the loaded categories and the first chosen id.
 */
package app.category

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.common2.MutableOrderedSet
import app.common2.toObservableList

class SelectMultipleChildCategoriesUiStateImpl(
    type: SelectCategoryType,
    initialSelectedCategoryIds: Collection<Int>,
    allowSelectingWholeCategory: Boolean,
) : SelectCategoryUiState(type) {

    val selectedCategoryIds: MutableOrderedSet<Int> = initialSelectedCategoryIds.toObservableList()

    val categoryTitle: State<String?> = derivedStateOf {
        // Null when nothing is chosen or when the first chosen id is not among the loaded
        // categories.
        categories.value.find { it.id == selectedCategoryIds.firstOrNull() }?.name
    }

    val allowSelectingWholeCategory: MutableState<Boolean> = mutableStateOf(allowSelectingWholeCategory)

    val selectionLabel: State<String> = derivedStateOf {
        if (selectedCategoryIds.isEmpty()) {
            "選択肢を選択してください"
        } else {
            val name = categories.value.find { it.id == selectedCategoryIds.first() }?.name ?: ""
            // With three ids chosen and the first named "X", the label reads "X 他2件". One id gives
            // just its name, and an unknown first id gives an empty name.
            when (selectedCategoryIds.size) {
                // Size 0 cannot reach here because of the isEmpty check above.
                0 -> error("Unreachable")

                1 -> name

                else -> "$name 他${selectedCategoryIds.size - 1}件"
            }
        }
    }
}
