// Stand-in for the sign-in SDK's background task support (the SDK is not served). Called members
// only.
package tasks;

import android.app.Activity;
import android.util.Log;

public final class TaskSupport {
    private TaskSupport() {
    }

    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Exception e);
    }

    /** An AuthIntentException here carries no intent to start, so it is only logged. */
    public static void handleAuthIntent(Activity activity, Exception e) {
        Log.w("TaskSupport", "Authentication needs an intent that this build cannot start", e);
    }
}
