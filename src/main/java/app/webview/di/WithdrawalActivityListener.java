/*
 * Context-available callback that injects the held activity once, through its generated component
 * viewed as a WithdrawalInjector.
 */
package app.webview.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.webview.WithdrawalActivity;

public final class WithdrawalActivityListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public WithdrawalActivityListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // The shared injected flag, set before injecting, stops repeat injection if the callback
        // fires again; the casts mean the activity must be a WithdrawalActivity, or a
        // ClassCastException is thrown.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((WithdrawalInjector) injectableActivity.generatedComponent()).injectWithdrawal((WithdrawalActivity) injectableActivity);
        }
    }
}
