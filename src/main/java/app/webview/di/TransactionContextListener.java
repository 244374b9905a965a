package app.webview.di;

import app.activity.contract.OnContextAvailableListener;
import app.activity.result.ActivityResult;

import jp.co.ixralia.fril.ui.webview.TransactionActivity;

/**
 * Injects the TransactionActivity on the first context-available callback only.
 */
public final class TransactionContextListener implements OnContextAvailableListener {

    public final HiltTransactionActivity owner;

    public TransactionContextListener(HiltTransactionActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(ActivityResult result) {
        HiltTransactionActivity a = owner;
        if (!a.injected) {
            // The flag is set before injecting, so a failure inside inject is not retried.
            a.injected = true;
            TransactionInjector injector = (TransactionInjector) a.generatedComponent();
            injector.injectTransaction((TransactionActivity) a);
        }
    }
}
