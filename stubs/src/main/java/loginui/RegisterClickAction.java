// Stand-in for the sign-in SDK's registration link action (the SDK is not served): opens the intent the
// caller passed as "registrationIntent".
package loginui;

import android.app.Activity;
import android.content.Intent;

public final class RegisterClickAction extends ExtraIntentAction {
    public RegisterClickAction(Activity activity, Intent intent) {
        super(activity, intent, "registrationIntent");
    }
}
