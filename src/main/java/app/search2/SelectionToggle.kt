/*
 * Checkbox callback that adds its condition to the shared checked set or removes it from that set,
 * depending on the new checked value.
 */
package app.search2

import app.listing4.ItemStatus

class SelectionToggle(
    val self: ItemConditionState,
    val item: ItemStatus,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            self.checkedItems.add(item)
        } else {
            self.checkedItems.remove(item)
        }
        // This flag is set to true after both an add and a remove.
        self.isAllSelected.value = true
    }
}
