/*
 * A phone-number input that keeps only digits and rejects edits that would exceed maxLength.
 * LeadingTextFieldLayout lays it out as an icon, the text field and an error slot. The caller owns
 * the TextFieldValue and the field only reports accepted edits, so a rejected edit leaves the
 * shown value unchanged. A non-empty errorMessage both marks the field as in error and is shown as
 * error-colored text. Focus is driven from outside through focusRequester.
 */
package app.items

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.SingleLineText
import app.ui.TextFieldImpl
import app.ui.LeadingTextFieldLayout

@Composable
internal fun PhoneField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    errorMessage: String,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    maxLength: Int = 11,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) {
    val hasError = errorMessage.isNotEmpty()

    // Keeps only the digits and drops the change when it would exceed maxLength
    fun onPhoneChanged(phoneValue: TextFieldValue) {
        val trimmedText = SingleLineText.singleLine(phoneValue.text)

        // For example, with maxLength 11 and eleven digits already entered, pasting one more gives
        // 12 digits, and the whole edit is dropped rather than cut down to 11.
        if (trimmedText.filter { it.isDigit() }.length <= maxLength) {
            // copy replaces only the text and keeps the rest of the edited value, such as its
            // selection.
            onValueChange(
                phoneValue.copy(
                    text = trimmedText.filter { it.isDigit() },
                ),
            )
        }
    }

    LeadingTextFieldLayout(
        icon,
        {
            TextFieldImpl(
                value = value,
                onValueChange = { onPhoneChanged(it) },
                modifier = Modifier.focusRequester(focusRequester),
                label = label,
                hasError = hasError,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
            )
        },
        {
            if (errorMessage.isNotEmpty()) {
                Text(
                    text = errorMessage,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        },
        32.dp,
        8.dp,
        modifier.padding(horizontal = 4.dp),
    )
}
