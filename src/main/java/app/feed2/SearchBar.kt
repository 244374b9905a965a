package app.feed2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import components.clearableTextField
import k0.n_2

/**
 * The clear button shows only when there is text and the field is enabled.
 */
@Composable
fun SearchBar(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onClear: () -> Unit,
    onKeyboardAction: () -> Unit,
    modifier: Modifier = Modifier,
    colors: n_2,
    enabled: Boolean
) {

    // Typing, keyboard actions and colors are handled by ActionHandler inside the clearable field.
    clearableTextField(
        modifier = modifier,
        onClear = onClear,
        showClear = (value.text.isNotEmpty()) && enabled,
        inputField = {
            ActionHandler(
                query = value,
                setQuery = onValueChange,
                onKeyboardAction = onKeyboardAction,
                colors = colors,
                enabled = enabled
            )
        }
    )

}
