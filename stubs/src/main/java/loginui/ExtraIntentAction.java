// Stand-in for the sign-in SDK's link actions (the SDK is not served): opens the intent that the
// screen's caller passed under the action's extra.
package loginui;

import android.app.Activity;
import android.content.Intent;

public class ExtraIntentAction implements Runnable {
    private final Activity activity;
    private final Intent intent;
    private final String extra;

    ExtraIntentAction(Activity activity, Intent intent, String extra) {
        this.activity = activity;
        this.intent = intent;
        this.extra = extra;
    }

    @Override
    public void run() {
        activity.startActivity((Intent) intent.getParcelableExtra(extra));
    }
}
