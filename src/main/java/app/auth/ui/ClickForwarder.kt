package app.auth.ui

/**
 * Forwards the state to the wrapped callback unchanged, giving it a stable class identity.
 */
private class ClickForwarder(
    private val callback: (G1.K_2) -> Unit
) : (G1.K_2) -> Unit {
    override fun invoke(state: G1.K_2) {
        callback(state)
    }
}
