package webview.screen

/** One-shot effects from [WebViewScreenViewModel] to the screen stack that hosts it. */
sealed interface WebViewScreenStackEffect {
    /** Close the web-view screen. */
    data object Close : WebViewScreenStackEffect
}
