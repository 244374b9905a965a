package app.feed5

/**
 * What an item-grid tab shows: the first load, the list, the error view or the empty view.
 */
enum class PageState {
    Loading,
    Content,
    Error,
    Empty,
}
