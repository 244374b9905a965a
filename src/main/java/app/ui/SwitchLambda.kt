/*
 * Function that kind selects: kind 0 turns a Density into an icon offset from an AlertSize, and
 * any other kind applies a chosen Prefecture to the view model; inputs of the wrong type throw
 * ClassCastException.
 */
package app.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.listing4.Prefecture
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel
import kotlin.math.roundToInt

internal class SwitchLambda(private val kind: Int, private val context: Any) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val density = input as Density
                val alertSize = this.context as AlertSize
                return with(density) {
                    // Half the amount by which 1.5× the font size exceeds the icon size, floored
                    // at 0: font 16 px and icon 20 px give (24−20)/2 = 2.
                    IntOffset(0, ((alertSize.fontSize.toPx() * 1.5f - alertSize.iconSize.toPx()).coerceAtLeast(0.0f) / 2).roundToInt())
                }
            }
            else -> {
                val prefecture = input as Prefecture
                val viewModel = this.context as EditRequiredProfileViewModel
                viewModel.uiState.isAddressEditable = false
                viewModel.uiState.errors = viewModel.uiState.errors.copy(prefectureError = null)
                // Stays null when no address was selected.
                viewModel.uiState.selectedAddress = viewModel.uiState.selectedAddress?.copy(prefecture = prefecture)
                return Unit
            }
        }
    }
}
