/*
 * Builds the search input as a clearable field that wraps a decorated text field.
 */
package app.feed2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.clearableTextField
import app.ui.decoratedTextField

/**
 * The value and the change, keyboard and enabled arguments pass straight into decoratedTextField.
 * The clear control is visible only when the text is non-empty and the field is enabled, so a
 * disabled field that holds text shows no clear control.
 */
@Composable
fun SearchBar(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onClear: () -> Unit,
    onKeyboardAction: () -> Unit,
    modifier: Modifier = Modifier,
    colors: MutableInteractionSource,
    enabled: Boolean
) {

    // Typing and keyboard actions are handled by the decorated field inside the clearable field.
    clearableTextField(
        modifier = modifier,
        onClear = onClear,
        visible = (value.text.isNotEmpty()) && enabled,
        textField = {
            decoratedTextField(
                value,
                onValueChange,
                stringResource(2131953172),
                onKeyboardAction,
                colors,
                enabled
            )
        }
    )

}
