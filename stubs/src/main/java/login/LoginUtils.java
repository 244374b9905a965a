// Stand-in for the sign-in SDK's login helpers (the SDK is not served). Called members only.
package login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import smartlock.ApiClient;

public final class LoginUtils {
    private LoginUtils() {
    }

    /** No Smart Lock client: the Credentials API is gone from the served Play services. */
    public static ApiClient createSmartLockClient(Activity activity, int clientId) {
        return null;
    }

    public static Intent urlIntent(CharSequence url) {
        return TextUtils.isEmpty(url) ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
    }

    public static void openIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
