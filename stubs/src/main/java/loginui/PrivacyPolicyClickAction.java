// Stand-in for the sign-in SDK's privacy-policy link action (the SDK is not served): opens the intent the
// caller passed as "ppIntent".
package loginui;

import android.app.Activity;
import android.content.Intent;

public final class PrivacyPolicyClickAction implements Runnable {
    private final Activity activity;
    private final Intent intent;

    public PrivacyPolicyClickAction(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity((Intent) intent.getParcelableExtra("ppIntent"));
    }
}
