package app.editor.state

/**
 * Observer of one state; receives the name of each event the state dispatches.
 */
fun interface StateCallback {
    fun onEvent(event: String?)
}
