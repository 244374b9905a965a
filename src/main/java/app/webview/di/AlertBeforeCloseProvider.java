/*
 * Supplies, on each call, the launching intent's "check_alert_before_close" flag as a boxed
 * Boolean, which is false when the extra is absent.
 */
package app.webview.di;

import jp.co.ixralia.fril.ui.webview.WebViewActivity;

import kotlin.jvm.functions.Function0;

public final class AlertBeforeCloseProvider implements Function0 {

    public final WebViewActivity activity;

    public AlertBeforeCloseProvider(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getIntent().getBooleanExtra("check_alert_before_close", false);
    }
}
