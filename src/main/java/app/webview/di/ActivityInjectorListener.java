/*
 * Runs field injection for one of two activity types once the activity's context becomes
 * available, choosing the branch by the integer kind given at construction. Kind 0 treats the
 * owner as a HiltIdentificationActivity injected through IdentificationActivityInjector. Every
 * other kind treats it as a BaseHiltActivity injected as a BalanceActivity through BalanceMarker.
 * In both branches the activity's injected flag keeps injection to a single run.
 */
package app.webview.di;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import balance.ui.BalanceMarker;
import balance.ui.BaseHiltActivity;

import jp.co.ixralia.fril.ui.balance.BalanceActivity;
import jp.co.ixralia.fril.ui.webview.IdentificationActivity;

public final class ActivityInjectorListener implements OnContextAvailableListener {

    public final int kind;
    public final ComponentActivity owner;

    public ActivityInjectorListener(ComponentActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The owner's runtime class must match kind; for example, kind 0 with an owner that is not
        // a HiltIdentificationActivity throws ClassCastException at the cast below.
        switch (kind) {
            case 0: {
                HiltIdentificationActivity a = (HiltIdentificationActivity) owner;
                if (!a.injected) {
                    a.injected = true;
                    IdentificationActivityInjector injector = (IdentificationActivityInjector) a.generatedComponent();
                    injector.injectIdentificationActivity((IdentificationActivity) a);
                }
                break;
            }
            default: {
                BaseHiltActivity a = (BaseHiltActivity) owner;
                if (!a.injected) {
                    a.injected = true;
                    BalanceMarker injector = (BalanceMarker) a.generatedComponent();
                    injector.inject((BalanceActivity) a);
                }
                break;
            }
        }
    }
}
