/*
 * Lists the screen's transition events; only StartShare carries data, an optional UiString
 * message.
 */
package app.additem

import app.messaging.UiString

sealed interface TransitionEvent {
    object ResetEvent: TransitionEvent
    data class StartShare(val message: UiString?): TransitionEvent
    object ConfirmEvent: TransitionEvent
    object DismissEvent: TransitionEvent
    object RetryEvent: TransitionEvent
}
