/*
 * Tracks the main-frame load status of the widget's WebView by writing into a shared WidgetState,
 * which MidalioWidget also reads. Main-frame failures, whether network errors or HTTP error
 * responses, set the status to Error, while errors in sub-resources are ignored. When a page
 * finishes, the status moves from Refreshing to Loaded and is otherwise left alone, so an earlier
 * Error is kept. Each update copies the current state with only the status replaced.
 */
package app.compose.screens

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.webview.di.WebViewCallbacks
import midalio.widget.WidgetState

class MidalioWebViewClient(private val uiState: WidgetState) : WebViewCallbacks {
    override fun shouldOverrideUrl(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }

    override fun onReceivedError(request: WebResourceRequest, error: WebResourceError) {
        // Only main-frame failures change the status, so a failed image or script does not mark
        // the whole widget as errored.
        if (request.isForMainFrame) {
            uiState.midalioWidgetUiState =
                uiState.midalioWidgetUiState.copy(status = RemoteProxy.Status.Error)
        }
    }

    override fun onReceivedHttpError(
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        if (request.isForMainFrame) {
            tj.a_2.b(
                "Error loading Midalio Widget. status code:${errorResponse.statusCode}, url:${request.url} "
            )
            uiState.midalioWidgetUiState =
                uiState.midalioWidgetUiState.copy(status = RemoteProxy.Status.Error)
        }
    }

    override fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) {
    }

    override fun onPageStarted(view: WebView, url: String) {
    }

    override fun onTitleReceived(title: String) {
    }

    override fun onProgressChanged(newProgress: Int) {
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Only Refreshing becomes Loaded: if an error arrived before the page finished, Error is
        // kept rather than overwritten.
        if (uiState.midalioWidgetUiState.status == RemoteProxy.Status.Refreshing) {
            uiState.midalioWidgetUiState =
                uiState.midalioWidgetUiState.copy(status = RemoteProxy.Status.Loaded)
        }
    }
}
