package app.webview.di

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * Calls made on events related to the WebView.
 *
 * @see WebChromeClient
 * @see android.webkit.WebViewClient
 */
interface WebViewCallbacks {
    /**
     * Notify the host application to update its title for display.
     *
     * @param title the new title of the document
     */
    fun onTitleReceived(title: String)

    /**
     * Tell the host application the current progress of loading a page.
     *
     * @param progressInPercent the percentage of task completed (int between 0 and 100)
     */
    fun onProgressChanged(progressInPercent: Int)

    /**
     * Notify the host application that a page has started loading.
     *
     * @param view the WebView that is initiating the callback
     * @param url the url to be loaded
     */
    fun onPageStarted(view: WebView, url: String)

    /**
     * Give the host application a chance to take control when an HTTP/HTTPS error occurs.
     *
     * @param request the request
     * @param errorResponse the HTTP/HTTPS error
     */
    fun onReceivedHttpError(request: WebResourceRequest, errorResponse: WebResourceResponse)

    /**
     * Give the host application a chance to take over the control when a new URL is about to be
     * loaded in the current WebView.
     *
     * @param view the WebView that is initiating the callback
     * @param request the request
     * @return `true` if WebView should not load the URL, `false` otherwise
     */
    fun shouldOverrideUrl(view: WebView, request: WebResourceRequest): Boolean

    /**
     * Report web resource loading error to the host application.
     *
     * @param request the request
     * @param error the error that was reported
     */
    fun onReceivedError(request: WebResourceRequest, error: WebResourceError)

    /**
     * Notify the host application that a file should be loaded from a filesystem, using a chooser
     * UI.
     *
     * @param filePathCallback the file list
     * @param fileChooserParams the file mode
     */
    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    )

    /**
     * Notify the host application that a page has finished loading.
     *
     * @param view the WebView that is initiating the callback
     * @param url the url of the page
     */
    fun onPageFinished(view: WebView, url: String)
}
