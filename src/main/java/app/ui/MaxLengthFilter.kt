package app.ui

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

/**
 * Keeps a search keyword on one line (line breaks become spaces); a [maxLength] above 0 also caps
 * its length, dropping the characters typed past it.
 */
class MaxLengthFilter(private val maxLength: Int) : InputTransformation {
    override fun TextFieldBuffer.transformInput() {
        val text = toString()
        if ('\n' in text) replace(0, length, SingleLineText.singleLine(text))
        if (maxLength > 0 && length > maxLength) replace(maxLength, length, "")
    }
}
