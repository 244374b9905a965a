/*
 * Injection entry point that TransactionContextListener invokes for a TransactionActivity.
 */
package app.webview.di;

import jp.co.ixralia.fril.ui.webview.TransactionActivity;

public interface TransactionInjector {
    void injectTransaction(TransactionActivity transactionActivity);
}
