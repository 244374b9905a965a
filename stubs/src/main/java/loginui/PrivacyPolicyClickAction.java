// Stand-in for the sign-in SDK's privacy-policy link action (the SDK is not served): opens the intent the
// caller passed as "ppIntent".
package loginui;

import android.app.Activity;
import android.content.Intent;

public final class PrivacyPolicyClickAction extends ExtraIntentAction {
    public PrivacyPolicyClickAction(Activity activity, Intent intent) {
        super(activity, intent, "ppIntent");
    }
}
