package app.outlet

import app.messaging.UiString

/**
 * One-shot events sent to the screen through the view model's uiEvents channel; the home tab's
 * fragment handles them.
 */
sealed interface OutletScreenEvent {
    class TimestampEvent(val timestampMillis: Long) : OutletScreenEvent
    class OpenItemDetail(val itemId: Long) : OutletScreenEvent
    class OpenUrl(val url: String, val opensExternalBrowser: Boolean) : OutletScreenEvent
    object OpenRegistration : OutletScreenEvent
    class ShowAlertDialog(val message: UiString) : OutletScreenEvent
    object DismissEvent : OutletScreenEvent
}
