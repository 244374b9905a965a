package profile

/**
 * What the profile's banner offset does next: nothing, animate from the start to the end offset,
 * or snap back to the start.
 */
enum class AnimationMode {
    NONE,
    ANIMATE,
    RESET,
}
