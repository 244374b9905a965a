/*
 * Wraps an Int feedback type; isSpecialType is true only for 9.
 */
package haptics

@JvmInline
value class HapticFeedbackType(val value: Int) {
    companion object {
        @JvmStatic
        fun isSpecialType(type: Int): Boolean {
            return type == 9
        }
    }
}
