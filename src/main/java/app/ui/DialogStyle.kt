package app.ui

/** How a screen that can also be a dialog is shown: as a dialog over the page, or full screen. */
enum class DialogStyle {
    Dialog,
    FullScreen,
}
