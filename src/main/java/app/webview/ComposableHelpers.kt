@file:JvmName("ComposableHelpers")

package app.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui2.ScrollToTopEffect
import app.webview.di.WebViewJavascriptInterface
import app.webview.di.WebViewCallbacks
import app.webview.di.WebViewHolder
import jp.co.ixralia.fril.ui.webview.observeLifecycle

/**
 * The web page screen of [viewModel]: observes the lifecycle through the view model (its first resume
 * loads the page), opens links that the page navigates to through [openInAppWebView], and shows the page
 * with [javascriptInterface] as its JavaScript bridge while [active] says the screen is active.
 */
@Composable
fun WebPageScreenContent(
    javascriptInterface: WebViewJavascriptInterface,
    openInAppWebView: (String) -> Unit,
    modifier: Modifier,
    viewModel: WebPageViewModel,
    active: () -> Boolean,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel, LifecycleObserverEffect(lifecycleOwner, viewModel))
    LaunchedEffect(viewModel, lifecycleOwner, openInAppWebView) {
        ObserveLifecycleCoroutine(viewModel, lifecycleOwner, CommandDispatcher(openInAppWebView)).invoke(this)
    }
    val context = LocalContext.current
    val client = remember(viewModel, context) { viewModel.loader.WebViewBridgeClient(context) }
    NestedScrollWebPage(
        viewModel.state,
        client,
        javascriptInterface,
        remember(viewModel) { RetryOnError(viewModel) },
        remember(viewModel) { SetPageReady(viewModel) },
        remember(viewModel) {
            RefreshStateFunctionRef(0, viewModel, WebPageViewModel::class.java, "refresh", "refresh()V", 0)
        },
        remember(viewModel) { PageReadyProperty(viewModel) },
        modifier,
        active,
    )
}

/**
 * Holds the nested-scroll web view of one page: loads the pages that [webViewState] asks for, and
 * answers the home tab's scroll-to-top while [active] says the screen is active (a page already at
 * its top is refreshed instead).
 */
@Composable
fun NestedScrollWebPage(
    webViewState: WebViewState,
    client: WebViewCallbacks,
    javascriptInterface: WebViewJavascriptInterface,
    onRetry: () -> Unit,
    onPageSetUp: () -> Unit,
    onRefresh: () -> Any?,
    pageReady: PageReadyProperty,
    modifier: Modifier,
    active: () -> Boolean,
) {
    val coroutineScope = rememberCoroutineScope()
    val dispatcher = remember { NestedScrollDispatcher() }
    val holder = remember {
        WebViewHolder(null, NestedScrollWebViewFactory(coroutineScope, dispatcher))
    }
    LaunchedEffect(holder, webViewState) {
        WebViewStateLoader(holder, webViewState).load()
    }
    // The WebView follows the screen's pauses and resumes until the screen is destroyed.
    val lifecycleOwner = LocalLifecycleOwner.current
    val webView = holder.webViewState.value
    LaunchedEffect(webView, lifecycleOwner) { observeLifecycle(lifecycleOwner, webView) }
    ScrollToTopEffect(active) {
        if (holder.getWebView().scrollY == 0) onRefresh() else ScrollResetCoroutine(holder).invoke()
    }
    WebPageLayout(webViewState, onRetry, onPageSetUp, modifier) {
        NestedScrollInterop(holder, client, javascriptInterface, pageReady, dispatcher).invoke(currentComposer, 0)
    }
}

/**
 * Lays out [content] (the web content) with the retry overlay ([onRetry] retries) and the
 * progress bar; [onPageSetUp] marks the page as set up once the content is composed.
 */
@Composable
fun WebPageLayout(
    webViewState: WebViewState,
    onRetry: () -> Unit,
    onPageSetUp: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    LaunchedEffect(Unit) { onPageSetUp() }
    Box(modifier) {
        ContentLayoutContent(webViewState, content, onRetry).invoke(currentComposer, 0)
    }
}
