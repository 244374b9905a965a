/*
 * Rebuilds a UI state from the list UiStateSaver wrote: item 0 becomes the page URL and item 1 the
 * title, while the refresh flag and action URL come from the constructor.
 */
package webview.screen

class UiStateRestorer(
    private val refreshButtonVisible: Boolean,
    private val actionButtonUrl: String,
) : (List<String>) -> WebViewScreenUiStateImpl {
    override fun invoke(saved: List<String>) = WebViewScreenUiStateImpl(
        actionButtonUrl = actionButtonUrl,
        initialWebPageUrl = saved[0],
        initialTitle = saved[1],
        initialRefreshButtonShown = refreshButtonVisible,
    )
}
