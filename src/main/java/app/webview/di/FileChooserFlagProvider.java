/*
 * Reports, each time it is invoked, the launching intent's "handle_file_chooser" extra as a boxed
 * Boolean, defaulting to false when absent.
 */
package app.webview.di;

import jp.co.ixralia.fril.ui.webview.WebViewActivity;

import kotlin.jvm.functions.Function0;

public final class FileChooserFlagProvider implements Function0 {

    public final WebViewActivity activity;

    public FileChooserFlagProvider(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getIntent().getBooleanExtra("handle_file_chooser", false);
    }
}
