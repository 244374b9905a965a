package app.ui

/**
 * The action an alert offers beside its message; the alert calls its onAction when it is tapped.
 */
enum class AlertAction {
    Move,
    Close,
}
