/*
 * Immutable bundle of a scrollbar thumb's length and offset, plus direction and at-end flags.
 */
package app.ui

internal data class ScrollbarDrawParams(
    val thumbLength: Float,
    val thumbOffset: Float,
    val reverseDirection: Boolean,
    val atEnd: Boolean
)
