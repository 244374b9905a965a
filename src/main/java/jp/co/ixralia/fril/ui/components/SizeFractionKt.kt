package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.Modifier
import s1.e1_2

/**
 * A NaN maxWidth is passed, so only the 0.95 fraction sets the width.
 */
internal fun Modifier.sizeFractionWidth95() = this then SizeFractionElement(
    maxWidth = Float.NaN,
    widthFraction = 0.95f,
    sizeSource = e1_2.a_5,
)

/**
 * Builds a fresh chain rather than extending an existing modifier.
 */
internal fun Modifier.Companion.sizeFractionHeight80(): Modifier = SizeFractionElement(
    maxHeight = Float.NaN,
    heightFraction = 0.8f,
    sizeSource = e1_2.a_5,
)
