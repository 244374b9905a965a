/*
 * Runs WebViewActivity field injection once, through the component returned by the owner's
 * generatedComponent(), when a HiltWebViewActivity's context becomes available.
 */
package app.webview.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.webview.WebViewActivity;

public final class WebViewContextListener implements OnContextAvailableListener {

    public final HiltWebViewActivity owner;

    public WebViewContextListener(HiltWebViewActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltWebViewActivity a = owner;
        if (!a.injected) {
            // The flag flips before injection, so only the first dispatch injects; the owner must
            // be a WebViewActivity for the cast to succeed.
            a.injected = true;
            WebViewActivityInjector injector = (WebViewActivityInjector) a.generatedComponent();
            injector.injectWebViewActivity((WebViewActivity) a);
        }
    }
}
