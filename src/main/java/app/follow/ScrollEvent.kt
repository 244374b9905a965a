package app.follow

/**
 * Requests to load more, keyed either by an id or by a list index.
 */
sealed interface ScrollEvent {
    class LoadMoreById(val id: Long) : ScrollEvent
    class LoadMoreByIndex(val index: Int) : ScrollEvent
}
