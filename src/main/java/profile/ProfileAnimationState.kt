/*
 * Start and end vertical offsets plus a mode; these default to zero and NONE.
 */
package profile

internal data class ProfileAnimationState(
    val startOffsetY: Float = 0f,
    val endOffsetY: Float = 0f,
    val option: AnimationMode = AnimationMode.NONE,
)
