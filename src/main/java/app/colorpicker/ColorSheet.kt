/*
 * Shows a ColorPickerPanel inside an AlertDialogSurface, seeded with colors. The panel's callback
 * passes the chosen colors to onChange and then closes the sheet.
 */
package app.colorpicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.listing4.ItemColor
import app.ui.AlertDialogSurface
import jp.co.ixralia.fril.ui.components.sizeFractionWidth95

class ColorSheet(
    private val modifier: Modifier,
    private val colors: List<ItemColor>,
    private val onDismiss: () -> Unit,
    private val onChange: (List<ItemColor>) -> Unit
) {
    @Composable
    operator fun invoke() {
        AlertDialogSurface(modifier.sizeFractionWidth95()) {
            // SAVER restores the selection after recreation, and colors seeds the state only the
            // first time, so later changes to colors do not reset it.
            val state = rememberSaveable(saver = ColorSelectionState.SAVER) { ColorSelectionState(colors) }
            ColorPickerPanel(
                {
                    onChange(state.checkedColors.toList())
                    onDismiss()
                },
                state = state
            )
        }
    }
}
