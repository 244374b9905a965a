package app.webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.webview.di.WebViewJavascriptInterface

/**
 * The home tab's web page (the tab's subtype picks the page): the page calls
 * [webViewJavascriptInterface], and links it opens go to [openInAppWebView].
 */
@Composable
fun WebViewScreen(
    webViewJavascriptInterface: WebViewJavascriptInterface,
    openInAppWebView: (String) -> Unit,
    active: () -> Boolean,
    modifier: Modifier = Modifier,
    viewModel: WebPageViewModel = viewModel(),
) {
    WebPageScreenContent(webViewJavascriptInterface, openInAppWebView, modifier, viewModel, active)
}
