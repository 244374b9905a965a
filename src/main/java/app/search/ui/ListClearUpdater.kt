/*
 * Writes the selected brand ids into the condition, using null instead of an empty list when none
 * are selected.
 */
package app.search.ui

import app.search.SearchCondition

class ListClearUpdater(
    val selectedIds: List<Int>,
) : (SearchCondition) -> SearchCondition {
    override fun invoke(it: SearchCondition): SearchCondition =
        it.copy(brandIds = if (selectedIds.isEmpty()) null else selectedIds)
}
