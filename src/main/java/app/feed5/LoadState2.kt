package app.feed5

/**
 * Load state of one timeline tab: the first load, a loaded list, the next page or a refresh on
 * the way, or an error with nothing to show.
 */
enum class LoadState2 {
    Loading,
    Loaded,
    LoadingNextPage,
    Refreshing,
    Error,
}
