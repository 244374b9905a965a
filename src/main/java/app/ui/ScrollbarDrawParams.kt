package app.ui

/**
 * Values for one scrollbar draw; atEnd and reverseDirection together select the edge the thumb is
 * placed against.
 */
internal data class ScrollbarDrawParams(
    val thumbSize: Float,
    val startOffset: Float,
    val reverseDirection: Boolean,
    val atEnd: Boolean
)
