package app.text.design

/**
 * Function object returning a new range from 0 to 2 inclusive on each call.
 */
object ZeroToTwoRange : () -> IntRange by { IntRange(0, 2) }
