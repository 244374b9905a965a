/*
 * Hosts the widget's page in a WebView, built or reused through a remembered holder. A client
 * bound to the shared state reports load status back to it. A disposable effect pairs a handle
 * obtained from the composition local with its release when the view leaves composition.
 */
package app.compose.screens

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import p1.c0_2
import webview.ImageGridContent
import app.webview.di.WebViewJavascriptInterface
import midalio.widget.WidgetState

@Composable
fun MidalioWidget(
    stateHolder: WebViewJavascriptInterface,
    uiState: WidgetState,
    modifier: Modifier
) {
    // Keyed on the state instance, so a new client is built only when a different WidgetState is
    // passed in.
    val webClient = remember(uiState) {
        MidalioWebViewClient(uiState)
    }

    MidalioWebView(
        client = webClient,
        stateHolder = stateHolder,
        page = uiState.midalioWidgetUiState,
        modifier = modifier
    )
}

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun MidalioWebView(
    client: MidalioWebViewClient,
    stateHolder: WebViewJavascriptInterface,
    page: RemoteProxy,
    modifier: Modifier
) {
    val webViewHolder = ImageGridContent.rememberWebViewHolder()

    val backPressedDispatcher = c0_2.a_5.current
    // Re-runs when the dispatcher changes; the returned WebViewDisposable releases the handle from
    // the earlier run first.
    DisposableEffect(backPressedDispatcher) {
        val backCallback = backPressedDispatcher?.a()
        WebViewDisposable(backCallback)
    }
    // The factory runs when the view is created, so the URL is loaded then; later changes to
    // page.url do not reload it.
    AndroidView(factory = { context ->
        val contentView = webViewHolder.parentView ?: webViewHolder.create(
            context = context,
            client,
            javascriptInterface = stateHolder
        )
        webViewHolder.webView.loadUrl(page.url)
        contentView
    }, modifier = modifier)
}
