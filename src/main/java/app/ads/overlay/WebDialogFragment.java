/*
 * Loads the URL from the fragment's arguments into a JavaScript-enabled WebView and shows it in a
 * translucent, full-screen dialog, where the back key walks the page history.
 */
package app.ads.overlay;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebDialogFragment extends DialogFragment {
    /**
     * The suffix is appended straight after the class name, with no separator.
     */
    public static final String URL_KEY = WebDialogFragment.class.getName().concat("bundle.key.url");
    @Override
    public final Dialog onCreateDialog(Bundle paramBundle) {
        WebView localWebView = new WebView(getActivity());
        // A plain WebViewClient makes clicked links load inside this WebView instead of opening
        // another app.
        localWebView.setWebViewClient(new WebViewClient());
        WebSettings localWebSettings = localWebView.getSettings();
        boolean javaScriptEnabled = true;
        localWebSettings.setJavaScriptEnabled(javaScriptEnabled);
        localWebView.setOnKeyListener(new BackKeyListener(localWebView));
        // The saved-state bundle is overwritten and the URL comes from getArguments; without
        // arguments, the WebView stays blank.
        paramBundle = getArguments();
        if (paramBundle != null) {
            localWebView.loadUrl(paramBundle.getString(URL_KEY));
        }
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(localWebView);
        return dialog;
    }
}
