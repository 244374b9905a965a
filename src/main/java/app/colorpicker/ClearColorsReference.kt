/*
 * Callable that empties a ColorSelectionState's checked colors and turns submitEnabled on.
 */
package app.colorpicker

internal class ClearColorsReference(private val receiver: ColorSelectionState) : () -> Unit {
    override fun invoke(): Unit {
        receiver.checkedColors.clear()
        receiver.submitEnabled.value = true
    }
}
