package app.listing2

import androidx.compose.ui.text.input.OffsetMapping

// The transformed text has one extra character for every group of three.
class TextOffsetMapper(private val offset: Int) : OffsetMapping {
    override fun originalToTransformed(originalOffset: Int): Int {
        // With offset 0, original offset 6 maps to (6 + 2) / 3 + 6 = 8.
        return (originalOffset + 2 - offset) / 3 + originalOffset
    }

    override fun transformedToOriginal(transformedOffset: Int): Int {
        // The inverse: transformed 8 maps back to 8 - (8 + 3) / 4 = 6.
        return transformedOffset - (transformedOffset + 3 - offset) / 4
    }
}
