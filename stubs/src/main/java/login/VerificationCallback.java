// Stand-in for the sign-in SDK's user-load callback of the verification screen (the SDK is not
// served): shows the loaded user's name with the password form, or hands a failure to the screen.
package login;

import android.view.View;

import jp.co.valvilio.sdtd.user.ui.VerificationActivity;
import tasks.TaskSupport;

public final class VerificationCallback implements TaskSupport.Callback {
    private final VerificationActivity activity;

    public VerificationCallback(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object userName) {
        activity.hideProgress();
        activity.nameView.setText(String.valueOf(userName));
        activity.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Exception e) {
        activity.onFailure(e);
    }
}
