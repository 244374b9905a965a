package app.auth.ui

import app.auth2.RegisterFlag

// kind selects which of the two handlers this instance acts as.
internal class EventAdapter(
    private val kind: Int,
    private val target: (Any?) -> Unit,
) : (Any?) -> Unit {
    /**
     * Kind 0 forwards the event unchanged; any other kind wraps it in RegisterFlag.Changed.
     */
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> target(event)
            else -> target(RegisterFlag.Changed(event as Boolean))
        }
    }
}
