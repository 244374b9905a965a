// Stand-in for the sign-in SDK's login button action (the SDK is not served): signs in with the
// entered user id and password.
package loginui;

import jp.co.valvilio.sdtd.user.ui.PasswordLoginActivity;

public final class LoginClickAction implements Runnable {
    private final PasswordLoginActivity activity;

    public LoginClickAction(PasswordLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.userIdLoginArg = activity.userIdField.getText().toString();
        activity.passwordLoginArg = activity.passwordField.getText().toString();
        activity.login(activity.userIdLoginArg, activity.passwordLoginArg);
    }
}
