/*
 * Holds process-wide static state: the application Context, a shared Canvas and Paint, and a
 * version string, along with license helpers. getContext throws when no context has been set,
 * while getResources logs an error and falls back to the system resources. recordEdit increments
 * an edit counter stored in shared preferences and starts a usage report carrying the new count.
 */
package ly.img.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

public final class AppEnvironment {
    public static final Canvas canvas = new Canvas();
    @SuppressLint({"StaticFieldLeak"})
    public static Context context;
    public static boolean initialized;
    public static final Paint paint = new Paint();
    public static String version;

    public static boolean isUnsigned(Product product) {
        return LicenseManager.getInstance().getLicense(product).unsigned;
    }

    public static Context getContext() {
        Context context2 = context;
        if (context2 != null) {
            return context2;
        }
        throw new RuntimeException("Please Call PESDK.init() in Application onCreate");
    }

    public static void recordEdit(Product product) {
        License license = LicenseManager.getInstance().getLicense(product);
        // A null license, or one with the no-export-tracking feature, skips both the counting and
        // the reporting.
        if (license != null && !license.hasFeature(ToolType.NO_EXPORT_TRACKING)) {
            // Any exception from the preferences or the reporter is swallowed, so a failure here
            // never reaches the caller.
            try {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences(LicenseManager.preferencesName, 0);
                int i = sharedPreferences.getInt("edit_count", 0);
                // A negative stored count is reset to 0, so the report that follows sends 1.
                if (i < 0) {
                    Log.i("IMGLY", "Please, do not hack the license check photoeditorsdk.com");
                    i = 0;
                }
                int i2 = i + 1;
                // apply() saves the value asynchronously, and the reporter is given the new value;
                // for example, a stored 4 is saved and reported as 5.
                sharedPreferences.edit().putInt("edit_count", i2).apply();
                new LicenseManager.UsageReporter(license.domains, license.apiToken, i2).start();
            } catch (Exception unused) {
            }
        }
    }

    public static Resources getResources() {
        Context context2 = context;
        if (context2 != null) {
            return context2.getResources();
        }
        Log.e("ImgLySdk", "Please Call IMGLY.init() in Application onCreate");
        return Resources.getSystem();
    }

    public static String getCleanVersion() {
        // A null version is treated as empty, so the result is an empty string.
        if (version == null) {
            version = "";
        }
        // split takes a regex, and "[.]" matches a literal dot; for example, "1.2&.3?" becomes the
        // parts "1", "2&", "3?", which rejoin as "1.2.3".
        String[] split = version.split("[.]");
        String str = "";
        int i = 0;
        // Rejoins the dot-separated parts with '&' and '?' stripped from each
        for (String replace : split) {
            String replace2 = replace.replace("&", "").replace("?", "");
            str = new StringBuilder(str).append(i == 0 ? "" : ".").append(replace2).toString();
            i++;
        }
        return str;
    }
}
