package app.search.ui

/** Load state of the ranking detail screen: loading, loaded, or failed (shown with a retry). */
enum class LoadState {
    Loading,
    Loaded,
    Error,
}
