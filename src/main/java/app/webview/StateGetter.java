/*
 * On each call, returns the holder's current web view cast to NestedScrollWebView; any other type
 * throws ClassCastException.
 */
package app.webview;

import app.webview.di.WebViewHolder;

import kotlin.jvm.functions.Function0;

public final class StateGetter implements Function0 {
    public final WebViewHolder source;

    public StateGetter(WebViewHolder source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return (NestedScrollWebView) source.getWebView();
    }
}
