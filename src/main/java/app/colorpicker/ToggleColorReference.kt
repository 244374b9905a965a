/*
 * Callable that adds the color to the state's checked set when checked is true, removes it
 * otherwise, and turns submitEnabled on in both cases.
 */
package app.colorpicker

import app.listing4.ItemColor

internal class ToggleColorReference(private val receiver: ColorSelectionState) : (ItemColor, Boolean) -> Unit {
    override fun invoke(color: ItemColor, checked: Boolean) {
        if (checked) {
            receiver.checkedColors.add(color)
        } else {
            receiver.checkedColors.remove(color)
        }
        receiver.submitEnabled.value = true
    }
}
