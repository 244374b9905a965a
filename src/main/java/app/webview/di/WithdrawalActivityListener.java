package app.webview.di;

import jp.co.ixralia.fril.ui.webview.WithdrawalActivity;

/**
 * Injects a WithdrawalActivity once its context becomes available, guarded by the activity's
 * injected flag.
 */
public final class WithdrawalActivityListener implements g.b_2 {

    public final InjectableActivity activity;

    public WithdrawalActivityListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void a(e.j_2 context) {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((WithdrawalInjector) injectableActivity.f()).injectWithdrawal((WithdrawalActivity) injectableActivity);
        }
    }
}
