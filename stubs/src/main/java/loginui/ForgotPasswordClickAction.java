// Stand-in for the sign-in SDK's forgotten-password link action (the SDK is not served): opens the intent the
// caller passed as "passwordResetIntent".
package loginui;

import android.app.Activity;
import android.content.Intent;

public final class ForgotPasswordClickAction extends ExtraIntentAction {
    public ForgotPasswordClickAction(Activity activity, Intent intent) {
        super(activity, intent, "passwordResetIntent");
    }
}
