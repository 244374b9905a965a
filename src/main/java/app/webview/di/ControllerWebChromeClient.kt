/*
 * Forwards progress, title and file-chooser events to a WebViewCallbacks controller. The WebView
 * argument is dropped, and progress is passed on as the 0–100 integer the WebView reports.
 */
package app.webview.di

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * WebChromeClient のイベントを [WebViewCallbacks] に伝える。
 *
 * @param controller イベントの通知先
 */
internal class ControllerWebChromeClient(
    private val controller: WebViewCallbacks,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        controller.onProgressChanged(newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        controller.onTitleReceived(title)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean {
        controller.onShowFileChooser(filePathCallback, fileChooserParams)
        // Returning false tells the WebView that no chooser is being shown, even though the
        // controller received the callback.
        return false
    }
}
