/*
 * Flattens ItemConditionState into a list whose order ConditionSelectionRestorer reads back by
 * index.
 */
package app.search2

import androidx.compose.runtime.saveable.SaverScope

val ConditionSelectionSaver: (SaverScope.(ItemConditionState) -> List<Any>) = { state ->
    listOf(
        state.checkedItems.toList(),
        state.isAllSelected.value
    )
}
