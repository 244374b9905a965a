package app.filter

/**
 * How far one of the search top screen's loads has got; a load after an earlier success is
 * REFRESHING, so the screen keeps showing what it has.
 */
enum class LoadState2 {
    FETCHING,
    REFRESHING,
    SUCCESS,
    FAILURE,
}
