/*
 * Static setter that stores the given AlertListener in the activity's webViewGA4EventRepository
 * field, overwriting any earlier value.
 */
package app.webview.di;

import app.webview.model.AlertListener;
import jp.co.ixralia.fril.ui.webview.WebViewActivity;

public final class WebViewActivityInjectHelper {

    public static void injectWebViewGA4EventRepository(WebViewActivity webViewActivity, AlertListener alertListener) {
        webViewActivity.webViewGA4EventRepository = alertListener;
    }
}
