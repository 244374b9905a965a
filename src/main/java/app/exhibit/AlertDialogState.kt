package app.exhibit

import app.messaging.UiString

/**
 * Holds the state of an alert dialog
 * @param title The title of the dialog view
 * @param message The text of this dialog view
 */
data class AlertDialogState(
    val title: UiString.StringRes?,
    val message: UiString
) {
    /**
     * Uses the AlertDialog name rather than the class name in its output.
     */
    override fun toString(): String = "AlertDialog(title=$title, message=$message)"
}
