/*
 * Pairs each authenticity message kind with the alert type it is shown as.
 */
package app.exhibit

import app.ui.AlertType

enum class AuthenticityMessageType(val alertType: AlertType) {
    POST_AUTHENTICITY(AlertType.Info),
    PRE_AUTHENTICITY(AlertType.Notice),
}
