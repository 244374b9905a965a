package app.ui

import t0.I0_2

/**
 * Runs the default Done keyboard action, then [onDone].
 */
class KeyboardDoneAction(
    val onDone: () -> Unit
) : (I0_2) -> Unit {
    override fun invoke(scope: I0_2) {
        // 7 is the Done IME action
        scope.a(7)
        onDone()
    }
}
