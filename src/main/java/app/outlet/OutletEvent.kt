package app.outlet

import app.messaging.UiString

/**
 * One-shot events sent to the screen through the view model's uiEvents channel.
 */
sealed interface OutletEvent {
    class TimestampEvent(val timestampMillis: Long) : OutletEvent
    class OpenUrlEvent(val url: String, val openInApp: Boolean) : OutletEvent
    class ShowMessageEvent(val message: UiString) : OutletEvent
    object DismissEvent : OutletEvent
}
