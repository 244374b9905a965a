package app.auth.ui

/**
 * Forwards the chosen gender unchanged to the wrapped callback.
 */
internal class ActionInvoker(private val onAction: (Gender) -> Unit) : (Gender) -> Unit {
    override fun invoke(gender: Gender) {
        onAction(gender)
    }
}
