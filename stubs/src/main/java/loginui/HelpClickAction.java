// Stand-in for the sign-in SDK's help link action (the SDK is not served): opens the intent the
// caller passed as "helpIntent".
package loginui;

import android.app.Activity;
import android.content.Intent;

public final class HelpClickAction extends ExtraIntentAction {
    public HelpClickAction(Activity activity, Intent intent) {
        super(activity, intent, "helpIntent");
    }
}
