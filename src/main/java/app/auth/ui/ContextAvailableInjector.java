/*
 * Injects the activity's dependencies through its generated component when its context first
 * becomes available.
 */
package app.auth.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationActivity;

public final class ContextAvailableInjector implements OnContextAvailableListener {
    public final HiltActivityBaseVariant activity;

    public ContextAvailableInjector(HiltActivityBaseVariant activity) {
        this.activity = activity;
    }

    @Override public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so later callbacks skip injection.
        if (!activity.injected) {
            activity.injected = true;

            RegistrationInjector injector = (RegistrationInjector) activity.generatedComponent();
            // These casts throw unless the activity is a UserRegistrationVerificationActivity and
            // its component is a RegistrationInjector.
            injector.inject((UserRegistrationVerificationActivity) activity);
        }
    }
}
