// Stand-in for the sign-in SDK's privacy policy link listener (the SDK is not served): opens the intent the
// caller passed as "ppIntent".
package login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    private final Activity activity;

    public PrivacyPolicyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginUtils.openIntent(activity, (Intent) activity.getIntent().getParcelableExtra("ppIntent"));
    }
}
