// Stand-in for the sign-in SDK's show-password listener (the SDK is not served): shows or hides
// the password, keeping the cursor at its end.
package loginui;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import jp.co.valvilio.sdtd.user.ui.PasswordLoginActivity;

public final class ShowPasswordListener implements CompoundButton.OnCheckedChangeListener {
    private final PasswordLoginActivity activity;

    public ShowPasswordListener(PasswordLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.passwordField.setTransformationMethod(isChecked ? null : new PasswordTransformationMethod());
        activity.passwordField.setSelection(activity.passwordField.getText().length());
    }
}
