// Stand-in for the sign-in SDK's click listener of the password login screen (the SDK is not
// served): runs the button's action.
package loginui;

import android.app.Activity;
import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    private final Runnable action;

    public DelegatingClickListener(Activity activity, Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.run();
    }
}
