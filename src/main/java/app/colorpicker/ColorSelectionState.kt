/*
 * Holds the dialog's editable color selection as an observable list, plus Compose state for
 * whether any color is checked and whether submit is allowed. Each edit goes through onItemChange
 * or onClearButtonClick, and each of these turns submit on.
 */
package app.colorpicker

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import app.common2.toObservableList
import app.listing4.ItemColor

class ColorSelectionState(
    initialChecked: Collection<ItemColor> = emptySet(),
    submitEnabled: Boolean = false,
) {
    val checkedColors = initialChecked.toObservableList()
    /**
     * Re-evaluated when the list it reads changes, so the clear button appears and disappears on
     * its own.
     */
    val hasColors = derivedStateOf { checkedColors.isNotEmpty() }
    val submitEnabled = mutableStateOf(submitEnabled)

    fun onItemChange(item: ItemColor, checked: Boolean) {
        if (checked) {
            checkedColors.add(item)
        } else {
            checkedColors.remove(item)
        }
        // Any toggle enables submit, even one that undoes an earlier toggle.
        submitEnabled.value = true
    }

    fun onClearButtonClick() {
        checkedColors.clear()
        submitEnabled.value = true
    }

    companion object {
        /**
         * Saves a two-element list of colors then flag; restore reads by position, so both sides
         * must keep this order.
         */
        val SAVER = Saver<ColorSelectionState, List<Any>>(
            save = { listOf(it.checkedColors.toList(), it.submitEnabled.value) },
            restore = {
                ColorSelectionState(
                    initialChecked = it[0] as List<ItemColor>,
                    submitEnabled = it[1] as Boolean,
                )
            },
        )
    }
}
