/*
 * Exposes page callbacks to JavaScript, turning each one into a TransitionEvent or passing GA4
 * tracking JSON through unchanged.
 */
package app.additem

import android.webkit.JavascriptInterface
import app.messaging.UiString.RawString
import app.webview.di.WebViewJavascriptInterface

/**
 * JavaScript interface bridge exposing page actions to the WebView.
 */
internal class JavascriptBridge(
    val transitionEvent: (TransitionEvent) -> Unit,
    val trackGA4: (String) -> Unit,
) : WebViewJavascriptInterface {
    /**
     * Methods marked with JavascriptInterface run on a WebView background thread, so
     * transitionEvent must tolerate calls off the main thread.
     */
    @JavascriptInterface
    fun continuePostItem() {
        transitionEvent(TransitionEvent.ConfirmEvent)
    }

    @JavascriptInterface
    fun openRCashIdentification() {
        transitionEvent(TransitionEvent.RetryEvent)
    }

    @JavascriptInterface
    fun finishPostItem() {
        transitionEvent(TransitionEvent.DismissEvent)
    }

    @JavascriptInterface
    fun shareItem(linkUrl: String?) {
        // A null link from the page still produces StartShare, carrying a null string instead of
        // being dropped.
        transitionEvent(
            TransitionEvent.StartShare(
                linkUrl?.let(::RawString),
            ),
        )
    }

    @JavascriptInterface
    fun sendGa4Tracking(json: String) {
        trackGA4(json)
    }
}
