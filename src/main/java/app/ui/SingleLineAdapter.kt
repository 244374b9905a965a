package app.ui

import G1.K_2

class SingleLineAdapter(
    val callback: (K_2) -> Unit
) : (K_2) -> Unit {
    override fun invoke(state: K_2) {
        // Text is made single-line before the callback ever sees it.
        callback(SingleLineText.withoutNewlines(state))
    }
}
