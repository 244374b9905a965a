package app.feed5

/** Actions sent to a feed screen's event handler. */
sealed interface FeedAction {
    /** Loading failed. */
    data object ShowError : FeedAction
}
