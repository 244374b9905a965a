/*
 * Each dispatch call sends FeedAction.ShowError to the onEvent callback.
 */
package app.feed5

class EventDispatcher(
    val onEvent: (FeedAction) -> Unit,
) {
    suspend fun dispatch() {
        onEvent(FeedAction.ShowError)
    }
}
