/*
 * Interface with one method that receives a WebViewActivity to inject.
 */
package app.webview.di;

import jp.co.ixralia.fril.ui.webview.WebViewActivity;

public interface WebViewActivityInjector {
    void injectWebViewActivity(WebViewActivity webViewActivity);
}
