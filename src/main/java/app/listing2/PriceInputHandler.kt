/*
 * Cleans price text before forwarding it. It keeps only digits and strips leading zeros. The whole
 * edit is dropped when the raw text is longer than seven characters.
 */
package app.listing2

import androidx.compose.ui.text.input.TextFieldValue

class PriceInputHandler(
    private val onPriceParsed: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValue: TextFieldValue) {
        // For example, "00,120" becomes "120", and "000" becomes an empty string.
        val filtered = textFieldValue.text
            .filter { it.isDigit() }
            .trimStart('0')

        // The length limit applies to the raw input, before filtering
        if (textFieldValue.text.length <= 7) {
            val newTextFieldValue = TextFieldValue(text = filtered, selection = textFieldValue.selection)

            onPriceParsed(newTextFieldValue)
        }
    }
}
