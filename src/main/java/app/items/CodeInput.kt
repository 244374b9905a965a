/*
 * Shows a column of single-digit code boxes and moves focus between them as the user types.
 * SegmentField turns each edit into digits only and reports the shortened string. CodeInput keeps
 * no state of its own: it reads each box's text from values and reports changes by index through
 * onValueChange, so the caller must store them for the boxes to update. After a non-empty change,
 * focus moves to the next box, or is cleared on the last one; a Backspace key-down moves focus
 * back one box.
 */
package app.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.SingleLineText
import app.ui.TextFieldImpl

@Composable
internal fun SegmentField(
    text: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier = Modifier,
    maxLength: Int = 1,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Keeps only the last maxLength digits of the input
    fun onCodeChanged(codeValue: TextFieldValue) {
        val trimmedText = SingleLineText.singleLine(codeValue.text)
        val code = trimmedText.filter { c -> c.isDigit() }
        // For example, with maxLength 1, a box holding "3" that gets a "7" typed after it becomes
        // "37", and substring(1, 2) keeps "7", so the newest digit replaces the old one.
        val newCode = if (code.length > maxLength) code.substring(code.length - maxLength, code.length) else code
        onValueChange(newCode)
    }

    // The cursor is placed at the end on every recomposition, so typed digits are appended, which
    // is why the trim above keeps the last digits rather than the first.
    TextFieldImpl(
        value = TextFieldValue(text = text, selection = TextRange(text.length)),
        onValueChange = { onCodeChanged(it) },
        modifier =
        modifier
            .size(32.dp),
        textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
        placeholder = ContentSlots.placeholderContent,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
    )
}

@Composable
internal fun CodeInput(
    values: List<String>,
    onValueChange: (Int, String) -> Unit,
    modifier: Modifier = Modifier,
    codeLength: Int = 4,
) {
    val formController = LocalFocusManager.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // values must hold at least codeLength entries, or values[index] throws.
        for (index in 0 until codeLength) {
            val isLast = index == codeLength - 1
            val segmentValue = values[index]

            fun onChanged(newValue: String) {
                // Edits that leave the text unchanged are ignored, so focus does not advance. For
                // example, typing "a" into a box holding "3" filters back to "3" and returns here.
                if (newValue == values[index]) return

                onValueChange(index, newValue)
                // Emptying a box still reports the change but leaves focus where it is.
                if (newValue.isNotEmpty()) {
                    if (isLast) {
                        formController.clearFocus(false)
                    } else {
                        formController.moveFocus(FocusDirection.Next)
                    }
                }
            }

            SegmentField(
                text = segmentValue,
                onValueChange = ::onChanged,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = if (isLast) ImeAction.Done else ImeAction.Next,
                ),
                modifier =
                Modifier
                    .onKeyEvent {
                        when {
                            (it.key == Key.Backspace) && it.type == KeyEventType.KeyDown && index != 0 -> {
                                formController.moveFocus(FocusDirection.Previous)
                                // Returning false leaves the key event unconsumed, so the field
                                // can still handle the Backspace itself.
                                false
                            }
                            else -> {
                                false
                            }
                        }
                    },
            )
        }
    }
}
