package app.text.design

/**
 * Function object returning a new range from 0 to 3 inclusive on each call.
 */
object ZeroToThreeRange : () -> IntRange by { IntRange(0, 3) }
