package textlayout

/**
 * A band drawn behind a line of a text design, in the tint colour: [height] is its part of the
 * line height, centred on the line, and [skew] tilts it.
 */
class TextDesignBlock(val height: Float, val skew: Float) {
    companion object {
        @JvmField
        val handwrittenFirst = TextDesignBlock(0.6f, -0.05f)

        @JvmField
        val handwrittenSecond = TextDesignBlock(0.6f, 0.05f)

        @JvmField
        val fullBlock = TextDesignBlock(1f, 0f)
    }
}
