package app.feed5

/** Actions sent to a feed screen's event handler. */
sealed interface FeedAction {
    /** Loading failed. */
    data object ShowError : FeedAction

    /** Reload the feed. */
    data object Refresh : FeedAction

    /** Close what the feed shows. */
    data object Dismiss : FeedAction
}
