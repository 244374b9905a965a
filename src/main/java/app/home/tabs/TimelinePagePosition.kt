package app.home.tabs

/**
 * Packs a pager position (page index + offset fraction) into a single [Long].
 *
 * - Bits 32-63: Page index (Int)
 * - Bits 0-31:  Offset fraction (Float bits)
 */
@JvmInline
value class TimelinePagePosition(val value: Long) {
    /**
     * Only the low 32 bits hold the float's raw bits; the mask drops the page index.
     */
    val offsetFraction: Float
        get() = java.lang.Float.intBitsToFloat((this.value and 0xFFFFFFFFL).toInt())

    override fun toString(): String =
        "TimelinePagePosition(index=${(value shr 32).toInt()}, offsetFraction=$offsetFraction)"
}
