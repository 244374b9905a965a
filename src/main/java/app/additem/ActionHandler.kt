/*
 * Maps WebView actions to outcomes: back sends ResetEvent to the view model's events when isDirty
 * is set and DismissEvent otherwise, and reload calls reload on the held WebView.
 */
package app.additem

import app.webview.di.WebViewHolder

private class ActionHandler(
    private val controller: WebViewHolder,
    private val state: PostCompleteViewModel,
) : (WebViewAction) -> Unit {
    override fun invoke(action: WebViewAction) {
        when (action) {
            WebViewAction.BackAction -> {
                if (state.isDirty) {
                    state.events.trySend(TransitionEvent.ResetEvent)
                } else {
                    state.events.trySend(TransitionEvent.DismissEvent)
                }
            }
            WebViewAction.ReloadAction -> controller.webView.reload()
        }
    }
}
