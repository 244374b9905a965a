/*
 * Deferred reader of the "apply_auth_token" flag from the fragment's arguments, evaluated on each
 * invoke rather than at construction.
 */
package app.webview.di;

import android.os.BaseBundle;

import jp.co.ixralia.fril.ui.webview.WebViewFragment;
import kotlin.jvm.functions.Function0;

public final class ApplyAuthTokenArg implements Function0<Boolean> {

    public final WebViewFragment fragment;

    public ApplyAuthTokenArg(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public final Boolean invoke() {
        String tag = WebViewFragment.TAG;
        BaseBundle arguments = this.fragment.getArguments();
        // Missing arguments give false, as does a missing key through getBoolean's default.
        return arguments != null ? arguments.getBoolean("apply_auth_token") : false;
    }
}
