/*
 * Checkbox-style callback that keeps a shared mutable color set in step with the UI: a checked
 * color is added to it and an unchecked one removed from it.
 */
package app.search.ui

import app.listing4.ItemColor
import app.common2.MutableOrderedSet

class ColorSelectionHandler(
    val selectedColors: MutableOrderedSet<ItemColor>,
) : (ItemColor, Boolean) -> Unit {
    override fun invoke(color: ItemColor, isChecked: Boolean) {
        if (isChecked) {
            selectedColors.add(color)
        } else {
            selectedColors.remove(color)
        }
    }
}
