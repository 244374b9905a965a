package app.additem

/**
 * Actions for the WebView screen.
 */
internal sealed interface WebViewAction {
    /**
     * Objects suffice since neither action carries data.
     */
    object BackAction : WebViewAction
    object ReloadAction : WebViewAction
}
