/*
 * Injection entry point for a WebViewFragment's dependencies.
 */
package app.webview.di;

import jp.co.ixralia.fril.ui.webview.WebViewFragment;

public interface WebViewInjector {
    void injectWebView(WebViewFragment webViewFragment);
}
