/*
 * Builds the size part of a search condition from the current selection. An empty selection clears
 * both the group and the size ids. Otherwise the group id is set, and an explicit size list is
 * written only when fewer than all of the group's sizes are picked.
 */
package app.search.ui

import app.search.SearchCondition

class FilterStateUpdater(
    val selectedIds: List<Int>,
    val filterInfo: ItemSizeGroup,
    val selectedOptions: ArrayList<ItemSize>,
) : (SearchCondition) -> SearchCondition {
    override fun invoke(it: SearchCondition): SearchCondition =
        if (selectedIds.isEmpty()) {
            it.copy(sizeGroupId = null, sizeIds = null)
        } else {
            val id: Int? = filterInfo.id
            var ids: ArrayList<Int>? = null
            // All sizes of the group selected: no explicit size list
            if (selectedIds.size != filterInfo.sizes.size) {
                // For example, 2 of 5 sizes selected gives the 2 ids taken from selectedOptions,
                // while 5 of 5 leaves sizeIds null.
                ids = ArrayList<Int>(selectedOptions.size)
                val itemIdx = selectedOptions.iterator()
                while (itemIdx.hasNext()) {
                    ids.add(itemIdx.next().id)
                }
            }
            it.copy(sizeGroupId = id, sizeIds = ids)
        }
}
