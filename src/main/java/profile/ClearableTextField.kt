/*
 * Builds a profile text field with a clear control, which is shown only while the field is enabled
 * and holds text.
 */
package profile

import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.clearableTextField

@Composable
fun ClearableTextField(
    state: EditFormState,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onClear: () -> Unit,
    onKeyboardAction: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = state.interactionSource.collectIsFocusedAsState().value,
) {
    // By default, enabled follows focus on the state's interaction source, so an unfocused field
    // hides the clear control. For example, a focused field holding "abc" shows it, and a focused
    // empty field hides it.
    clearableTextField(
        onClear = onClear,
        modifier = modifier,
        visible = enabled && (value.text.isNotEmpty()),
        textField = {
            ProfileTextFieldSection(
                textFieldValue = value,
                onValueChange = onValueChange,
                onFocusChange = onKeyboardAction,
                state = state,
                enabled = enabled,
            )()
        },
    )

}
