/*
 * Deferred reader of the "initial_url" string from the fragment's arguments, evaluated on each
 * invoke rather than at construction.
 */
package app.webview.di;

import android.os.BaseBundle;

import jp.co.ixralia.fril.ui.webview.WebViewFragment;
import kotlin.jvm.functions.Function0;

public final class InitialUrlArg implements Function0<String> {

    public final WebViewFragment fragment;

    public InitialUrlArg(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public final String invoke() {
        String tag = WebViewFragment.TAG;
        BaseBundle arguments = this.fragment.getArguments();
        // Null when there is no arguments bundle or when the key is absent.
        return arguments != null ? arguments.getString("initial_url") : null;
    }
}
