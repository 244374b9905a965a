/*
 * Performs one-time field injection for either of two activities when the activity's context
 * becomes available, choosing by kind. Kind 0 casts the owner to HiltRCashWebViewActivity and
 * injects through RCashWebViewInjector. Any other kind treats the owner as a
 * BaseHiltAppCompatActivity and injects it as an EditBankAccountActivity through
 * BankAccountEditInjector.
 */
package app.webview.di;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import balance.ui.BankAccountEditInjector;
import balance.ui.BaseHiltAppCompatActivity;

import jp.co.ixralia.fril.ui.balance.EditBankAccountActivity;
import jp.co.ixralia.fril.ui.webview.RCashWebViewActivity;

public final class RCashEditBankDispatcher implements OnContextAvailableListener {

    public final int kind;
    public final ComponentActivity owner;

    public RCashEditBankDispatcher(ComponentActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // A kind that does not match the owner's actual class fails with ClassCastException;
        // HiltRCashWebViewActivity passes 0.
        switch (kind) {
            case 0: {
                HiltRCashWebViewActivity a = (HiltRCashWebViewActivity) owner;
                if (!a.injected) {
                    // Raised before the injector runs, so a repeated dispatch does not inject
                    // again.
                    a.injected = true;
                    RCashWebViewInjector injector = (RCashWebViewInjector) a.generatedComponent();
                    injector.injectRCashWebView((RCashWebViewActivity) a);
                }
                break;
            }
            default: {
                BaseHiltAppCompatActivity a = (BaseHiltAppCompatActivity) owner;
                if (!a.injected) {
                    a.injected = true;
                    BankAccountEditInjector injector = (BankAccountEditInjector) a.generatedComponent();
                    injector.inject((EditBankAccountActivity) a);
                }
                break;
            }
        }
    }
}
