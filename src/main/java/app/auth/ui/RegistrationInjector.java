package app.auth.ui;

import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationActivity;

/**
 * The registration injector.
 */
public interface RegistrationInjector {

    /**
     * Injects the given activity.
     *
     * @param activity the user registration verification activity
     */
    void inject(UserRegistrationVerificationActivity activity);
}
