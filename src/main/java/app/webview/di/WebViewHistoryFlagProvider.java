/*
 * Reads the "check_webview_history" extra on each call and gives true when the intent omits it,
 * unlike the file chooser and alert-before-close flags, which default to false.
 */
package app.webview.di;

import jp.co.ixralia.fril.ui.webview.WebViewActivity;

import kotlin.jvm.functions.Function0;

public final class WebViewHistoryFlagProvider implements Function0 {

    public final WebViewActivity activity;

    public WebViewHistoryFlagProvider(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getIntent().getBooleanExtra("check_webview_history", true);
    }
}
