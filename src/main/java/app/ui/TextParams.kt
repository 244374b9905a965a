/*
 * Immutable pairing of a text string with its float size.
 */
package app.ui

data class TextParams(val text: String, val textSize: Float)
