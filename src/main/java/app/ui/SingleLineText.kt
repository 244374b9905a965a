package app.ui

import G1.K_2

object SingleLineText {
    fun withoutNewlines(state: K_2): K_2 {
        val text = state.a_5.a
        val replaced = singleLine(text)
        // Returns the same instance when nothing changed, so callers see no new state for text
        // without newlines.
        return if (replaced == text) state else K_2.b(state, replaced)
    }

    fun singleLine(text: String): String {
        // Swaps each newline for one space, so length and indices stay the same, e.g. "a\nb"
        // becomes "a b".
        return text.replace(
            oldChar = '\n',
            newChar = ' ',
        )
    }
}
