/*
 * Declares the single method that injects a WithdrawalActivity's fields.
 */
package app.webview.di;

import jp.co.ixralia.fril.ui.webview.WithdrawalActivity;

public interface WithdrawalInjector {
    void injectWithdrawal(WithdrawalActivity withdrawalActivity);
}
