// Stand-in for the sign-in SDK's forgotten-password link action (the SDK is not served): opens the intent the
// caller passed as "passwordResetIntent".
package loginui;

import android.app.Activity;
import android.content.Intent;

public final class ForgotPasswordClickAction implements Runnable {
    private final Activity activity;
    private final Intent intent;

    public ForgotPasswordClickAction(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity((Intent) intent.getParcelableExtra("passwordResetIntent"));
    }
}
