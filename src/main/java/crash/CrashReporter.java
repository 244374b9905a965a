package crash;

import android.util.Log;

import java.util.Map;

/** Records the ad code's unexpected exceptions and diagnostic values in the log. */
public final class CrashReporter {
    private static final String TAG = "AdCrashReporter";

    private CrashReporter() {}

    public static void report(Throwable th) {
        Log.e(TAG, "unexpected exception", th);
    }

    public static void reportError(Throwable th) {
        report(th);
    }

    public static void reportValues(Map<String, String> values) {
        Log.w(TAG, String.valueOf(values));
    }
}
