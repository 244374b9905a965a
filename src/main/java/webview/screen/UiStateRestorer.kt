package webview.screen

class UiStateRestorer(
    private val refreshButtonVisible: Boolean,
    private val actionButtonUrl: String,
) : (List<String>) -> WebViewScreenUiStateImpl {
    /**
     * Reads positions 0 and 1 as written by UiStateSaver; a list shorter than two entries throws.
     * The button values come from navigation arguments, not the saved list.
     */
    override fun invoke(p1: List<String>) = WebViewScreenUiStateImpl(
        actionButtonUrl = actionButtonUrl,
        initialWebPageUrl = p1[0],
        initialTitle = p1[1],
        initialRefreshButtonShown = refreshButtonVisible,
    )
}
