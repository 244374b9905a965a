package app.outlet

/** Events the outlet's sheet and back handlers send to its screen. */
sealed interface UiEvent {
    /** Close the open sheet. */
    data object CloseSheet : UiEvent

    /** The back button was pressed. */
    data object BackPressed : UiEvent
}
