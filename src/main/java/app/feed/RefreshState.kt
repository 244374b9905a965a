package app.feed

/**
 * Flags of a list's loading state: LOADING while a load runs, with INITIAL or PULL_TO_REFRESH
 * telling which kind of refresh started it; NONE clears them all.
 */
enum class RefreshState {
    NONE,
    INITIAL,
    PULL_TO_REFRESH,
    LOADING,
}

/** Which position a list is asked to scroll to. */
enum class ScrollTarget {
    TOP,
}
