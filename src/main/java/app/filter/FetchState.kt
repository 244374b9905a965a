package app.filter

/** What the search top shows: its content, the loading bar, or the error view. */
enum class FetchState {
    Fetched,
    Fetching,
    Error,
}
