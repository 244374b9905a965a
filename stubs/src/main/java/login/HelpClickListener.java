// Stand-in for the sign-in SDK's help link listener (the SDK is not served): opens the intent the
// caller passed as "helpIntent".
package login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class HelpClickListener implements View.OnClickListener {
    private final Activity activity;

    public HelpClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginUtils.openIntent(activity, (Intent) activity.getIntent().getParcelableExtra("helpIntent"));
    }
}
