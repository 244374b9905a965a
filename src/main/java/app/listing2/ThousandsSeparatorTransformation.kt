/*
 * Groups a field's digits in threes for display, using the default locale's grouping separator,
 * and leaves the stored text unchanged. When enabled, it paints the whole shown text with the
 * highlight background.
 */
package app.listing2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormatSymbols

internal class ThousandsSeparatorTransformation(
    private val thousandsSeparatorEnabled: Boolean
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Three characters or fewer need no separator, so the text is copied as is and offsets map
        // one to one.
        return if (text.text.length <= 3) {
            TransformedText(
                AnnotatedString.Builder(text.text.length).apply {
                    if (thousandsSeparatorEnabled) {
                        pushStyle(
                            SpanStyle(
                                background = HighlightStyles.highlightColor
                            )
                        )
                    }
                    append(text, 0, text.text.length)
                    if (thousandsSeparatorEnabled) {
                        pop()
                    }
                }.toAnnotatedString(),
                OffsetMapping.Identity
            )
        } else {
            // The capacity is the length plus one separator per group after the first; for
            // example, 7 characters give 7 + 6 / 3 = 9.
            val parts = AnnotatedString.Builder(text.text.length + (text.text.length - 1) / 3)
            val groupingSeparator = DecimalFormatSymbols.getInstance().groupingSeparator

            // The leading group takes the remainder so the rest splits into groups of three
            val currentGroup = (text.text.length - 1) % 3 + 1
            // For example, "1234567" gives a leading group of 6 % 3 + 1 = 1 character, so the
            // output is 1, then ,234 and ,567.
            var originalOffset = currentGroup
            if (thousandsSeparatorEnabled) {
                parts.pushStyle(
                    SpanStyle(
                        background = HighlightStyles.highlightColor
                    )
                )
            }
            parts.append(text, 0, currentGroup)

            while (originalOffset < text.text.length) {
                parts.append(groupingSeparator)
                // The length left after the leading group is a multiple of three, so every
                // three-character read stays inside the text.
                parts.append(text, originalOffset, originalOffset + 3)
                originalOffset += 3
            }
            if (thousandsSeparatorEnabled) {
                parts.pop()
            }
            // The leading group size goes to TextOffsetMapper, which acts as the offset mapping
            // between the raw text and the separated text.
            return TransformedText(parts.toAnnotatedString(), TextOffsetMapper(currentGroup))
        }
    }
}
