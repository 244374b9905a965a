package app.auth.ui;

import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationActivity;

public final class ContextAvailableInjector implements g.b_2 {
    public final HiltActivityBaseVariant activity;

    public ContextAvailableInjector(HiltActivityBaseVariant activity) {
        this.activity = activity;
    }

    @Override public final void a(e.j_2 context) {
        // The injected flag makes injection run at most once even if the listener fires again.
        if (!activity.injected) {
            activity.injected = true;

            // Casts assume the component implements RegistrationInjector and this activity is a
            // UserRegistrationVerificationActivity; otherwise this throws ClassCastException.
            RegistrationInjector injector = (RegistrationInjector) activity.f();
            injector.inject((UserRegistrationVerificationActivity) activity);
        }
    }
}
