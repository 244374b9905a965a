/*
 * Returns the launching intent's "debug_url" string extra, read afresh on each call; the result is
 * null when the intent lacks that extra.
 */
package app.webview.di;

import jp.co.ixralia.fril.ui.webview.TransactionActivity;

import kotlin.jvm.functions.Function0;

public final class DebugUrlProvider implements Function0 {

    public final TransactionActivity activity;

    public DebugUrlProvider(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getIntent().getStringExtra("debug_url");
    }
}
