/*
 * Renders decoratedTextField for a TextFieldValue, labelled with the uname_label_tag string. The
 * value, its change and focus callbacks, the EditFormState and the enabled flag are fixed at
 * construction and forwarded on each invocation.
 */
package profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.R
import app.ui.decoratedTextField

class ProfileTextFieldSection(
    val textFieldValue: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    val onFocusChange: () -> Unit,
    val state: EditFormState,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        val label = stringResource(R.string.uname_label_tag)
        // The arguments are positional, and state.interactionSource is passed where decoratedTextField
        // expects its interaction source.
        decoratedTextField(
            textFieldValue,
            onValueChange,
            label,
            onFocusChange,
            state.interactionSource,
            enabled,
        )
    }
}
