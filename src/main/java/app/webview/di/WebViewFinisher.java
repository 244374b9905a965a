/*
 * Finishes the held WebViewActivity when invoked and returns Unit, so it fits a Kotlin no-argument
 * function type.
 */
package app.webview.di;

import jp.co.ixralia.fril.ui.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewFinisher implements Function0 {

    public final WebViewActivity activity;

    public WebViewFinisher(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
