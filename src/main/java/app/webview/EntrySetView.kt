package app.webview

/**
 * Load status of a web page screen: shown, being reloaded, or failed (no network or a main-frame
 * error), in which case the retry overlay is shown.
 */
enum class EntrySetView {
    Loaded,
    Refreshing,
    Error,
}
