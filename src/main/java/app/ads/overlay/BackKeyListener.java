/*
 * Lets the back key walk a web view's history. Navigation happens on key release, and the event
 * goes through to other handlers when there is no page to go back to.
 */
package app.ads.overlay;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public final class BackKeyListener implements View.OnKeyListener {
    public final WebView webView;
    public BackKeyListener(WebView paramWebView) {
        this.webView = paramWebView;
    }

    @Override
    public final boolean onKey(View paramView, int keyCode, KeyEvent paramKeyEvent) {
        boolean ok = false;
        // The event is consumed only when a page exists to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebView localWebView = this.webView;
            if (localWebView.canGoBack()) {
                // Both the down and the up events are consumed, but goBack runs only once, on the
                // up event.
                if (paramKeyEvent.getAction() == KeyEvent.ACTION_UP) {
                    localWebView.goBack();
                }
                ok = true;
            }
        }
        return ok;
    }
}
