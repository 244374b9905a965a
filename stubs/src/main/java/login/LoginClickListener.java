// Stand-in for the sign-in SDK's "log in as" button listener (the SDK is not served): signs in the
// account shown on the single sign-on screen.
package login;

import android.view.View;

import jp.co.valvilio.sdtd.user.ui.SsoLoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    private final SsoLoginActivity activity;

    public LoginClickListener(SsoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.login(activity.userId, null);
    }
}
