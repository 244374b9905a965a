/*
 * Shows a dialog where the user picks item colors and reports the picks on submit.
 * ColorSelectionDialog builds a saveable ColorSelectionState from the caller's current selection
 * and hands it to ColorPickerPanel, which draws the title, the color selector and the action
 * buttons. Selector toggles and the clear button change the state directly; the submit button
 * closes the dialog and then passes on the checked colors.
 */
package app.colorpicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.listing4.ItemColor
import app.ui.AlertDialogActions
import app.ui.TitleText
import jp.co.ixralia.fril.R

@Composable
fun ColorSelectionDialog(
    onDismissRequest: () -> Unit,
    onItemColorsSelected: (List<ItemColor>) -> Unit,
    selectedItemColors: List<ItemColor>,
    modifier: Modifier = Modifier,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // selectedItemColors seeds the state only when it is first created; after that the saver
        // restores the user's edits, so a new selectedItemColors argument does not reset an open
        // dialog.
        val state = rememberSaveable(saver = ColorSelectionState.SAVER) {
            ColorSelectionState(initialChecked = selectedItemColors)
        }
        ColorPickerPanel(
            modifier = modifier,
            state = state,
            onSubmit = {
                onDismissRequest()
                onItemColorsSelected(state.checkedColors.toList())
            },
        )
    }
}

@Composable
fun ColorPickerPanel(
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
    state: ColorSelectionState,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleText(stringResource(R.string.select_colors_title))

        ColorSelector(
            modifier = Modifier.weight(1f, fill = false),
            checked = state.checkedColors,
            onItemChange = state::onItemChange,
            padding = PaddingValues(start = PanelPadding, end = PanelPadding, bottom = 16.dp),
        )

        AlertDialogActions {
            // The clear button is only offered while something is selected
            if (state.hasColors.value) {
                TextButton(onClick = state::onClearButtonClick) {
                    Text(stringResource(R.string.clear_selection))
                }
            }
            TextButton(
                onClick = onSubmit,
                enabled = state.submitEnabled.value,
            ) {
                Text(stringResource(R.string.select_colors))
            }
        }
    }
}

/**
 * Padding at the panel's start and end, applied to the selector.
 */
val PanelPadding = 16.dp
