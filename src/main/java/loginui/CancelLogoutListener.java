package loginui;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The cancel button: the user stays logged in and the logout screen closes.
 */
public final class CancelLogoutListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public CancelLogoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
