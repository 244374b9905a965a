package app.category

/** Load state of a category picker page: loading, loaded, or failed (shown with a retry). */
enum class LoadState {
    Loading,
    Loaded,
    Error,
}
