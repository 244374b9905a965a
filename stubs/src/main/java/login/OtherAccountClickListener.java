// Stand-in for the sign-in SDK's "other account" listener (the SDK is not served): goes to the
// password login without a user id.
package login;

import android.view.View;

import jp.co.valvilio.sdtd.user.ui.SsoLoginActivity;

public final class OtherAccountClickListener implements View.OnClickListener {
    private final SsoLoginActivity activity;

    public OtherAccountClickListener(SsoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.launchPasswordLogin(null, true);
    }
}
