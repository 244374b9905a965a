package app.servicestatus

/**
 * Marker type for screen events; NoEvent is a singleton carrying no data.
 */
interface UiEvent {
    object NoEvent : UiEvent
}
