package app.auth.ui

import app.ui.toSingleLineText

// kind selects which of the two handlers this instance acts as.
internal class TextTransformAdapter(
    private val kind: Int,
    private val internalHandler: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(newValue: Any?) {
        // Kind 0 passes on the result of g(); any other kind flattens the string to a single line
        // first.
        when (kind) {
            0 -> internalHandler((newValue as X0.C_2).g())
            else -> {
                val trimmed = (newValue as String).toSingleLineText()
                internalHandler(trimmed)
            }
        }
    }
}
