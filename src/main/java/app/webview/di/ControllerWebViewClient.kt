/*
 * Adapts the WebView's client callbacks to the controller and drops what it does not take: the
 * favicon of a page start and the WebView of both error callbacks.
 */
package app.webview.di

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient のイベントを [WebViewCallbacks] に伝える。
 *
 * @param controller イベントの通知先
 */
internal class ControllerWebViewClient(
    private val controller: WebViewCallbacks,
) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        controller.onPageStarted(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        controller.onPageFinished(view, url)
    }

    /**
     * The controller's answer is returned unchanged, so it alone decides whether the WebView loads
     * the URL itself (false) or leaves it to the app (true).
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        controller.shouldOverrideUrl(view, request)

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        controller.onReceivedError(request, error)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        controller.onReceivedHttpError(request, errorResponse)
    }
}
