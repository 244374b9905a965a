/*
 * Injects a HiltTransactionActivity, as a TransactionActivity, through its generated
 * TransactionInjector on the first context-available dispatch.
 */
package app.webview.di;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import jp.co.ixralia.fril.ui.webview.TransactionActivity;

public final class TransactionContextListener implements OnContextAvailableListener {

    public final HiltTransactionActivity owner;

    public TransactionContextListener(HiltTransactionActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltTransactionActivity a = owner;
        if (!a.injected) {
            // Set ahead of injection so a repeated dispatch does nothing; the cast below fails if
            // the owner is not a TransactionActivity.
            a.injected = true;
            TransactionInjector injector = (TransactionInjector) a.generatedComponent();
            injector.injectTransaction((TransactionActivity) a);
        }
    }
}
