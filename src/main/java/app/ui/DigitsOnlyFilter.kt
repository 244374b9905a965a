/*
 * Filters each edit to a text field so only digits remain and the text fits maxLength, and asks
 * for a number keyboard without autocorrect. It makes two passes over the buffer's changed ranges.
 * The first counts the non-digits inserted there. The second deletes those non-digits and, working
 * backwards, deletes changed digits until the text fits. Text outside the changed ranges is never
 * touched.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.text.input.KeyboardType

/**
 * Removes non-digit characters from the changed text and drops changed digits beyond [maxLength].
 */
data class DigitsOnlyFilter(val maxLength: Int) : InputTransformation {
    override val keyboardOptions: KeyboardOptions
        get() = NumberKeyboardOptions

    @OptIn(ExperimentalFoundationApi::class)
    override fun TextFieldBuffer.transformInput() {
        val excludeRanges = changes
        val nonDigitCount = (excludeRanges.changeCount - 1 downTo 0)
            .sumOf { excludeIndex ->
                val excludeRange = excludeRanges.getRange(excludeIndex)
                val end = excludeRange.end
                val start = excludeRange.start

                (start..<end).count { index ->
                    !charAt(index).isDigit()
                }
            }
        // This is the number of changed digits to delete. With maxLength 4, "12" plus a pasted
        // "3a45" gives length 6 with one non-digit, so 6 - 4 - 1 = 1. A value of zero or less
        // means only non-digits are removed.
        var allowedDigits = length - maxLength - nonDigitCount

        // Ranges and indices are walked from the end, so each deletion leaves the indices still to
        // visit unchanged. In the example, "5" is dropped first, then "a", giving "1234".
        excludeRanges.changeCount
            .takeIf { excludeCount -> excludeCount > 0 }
            ?.let { excludeCount ->
            (excludeCount - 1 downTo 0).forEach { excludeIndex ->
                val excludeRange = excludeRanges.getRange(excludeIndex)
                val end = excludeRange.end - 1
                val start = excludeRange.start
            if (start <= end) {
                (end downTo start).forEach { index ->
                    if (!charAt(index).isDigit() || allowedDigits > 0)
                        when {
                            !charAt(index).isDigit() ->
                                replace(index, index + 1, "")
                            allowedDigits > 0 -> {
                                replace(index, index + 1, "")
                                allowedDigits--
                            }
                        }
                }
            }
            }
        }
    }

    internal companion object {
        val NumberKeyboardOptions =
            KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Number)
    }
}
