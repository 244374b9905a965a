package app.itemlist.ui

/**
 * Load state of a paged item list; null (not started) counts as loading.
 */
enum class LoadState {
    Loading,
    Refreshing,
    LoadingNextPage,
    Loaded,
    Error,
}
