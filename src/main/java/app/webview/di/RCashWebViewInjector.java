/*
 * Declares the injection entry point that RCashEditBankDispatcher calls for kind 0.
 */
package app.webview.di;

import jp.co.ixralia.fril.ui.webview.RCashWebViewActivity;

public interface RCashWebViewInjector {
    void injectRCashWebView(RCashWebViewActivity rCashWebViewActivity);
}
