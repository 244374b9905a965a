package components

/** A semantics click action that runs the given click and reports it handled. */
class SemanticsClickAction(private val onClick: Function0<*>) : () -> Boolean {
    override fun invoke(): Boolean {
        onClick()
        return true
    }
}
