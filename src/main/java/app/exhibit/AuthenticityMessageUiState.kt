/*
 * Describes one authenticity alert: its kind, whether it shows, and its title and message text.
 */
package app.exhibit

data class AuthenticityMessageUiState(
    val type: AuthenticityMessageType,
    val isVisible: Boolean,
    val contents: AlertContents,
) {
    data class AlertContents(
        val title: String,
        val message: String,
    )
}
