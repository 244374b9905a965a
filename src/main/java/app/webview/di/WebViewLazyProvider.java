/*
 * Returns the current value of the owner's web-view state on each call, so the next call sees any
 * later change to that state.
 */
package app.webview.di;

import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

public final class WebViewLazyProvider implements Function0 {

    public final WebViewHolder owner;

    public WebViewLazyProvider(WebViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.getWebViewState().getValue();
    }
}
