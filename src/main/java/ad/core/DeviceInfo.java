/*
 * Collects device facts from an Android Context: orientation, current network type, real screen
 * size, a per-install user id and advertising id info. The constructor reads the user id from the
 * default shared preferences. When the id is absent, it generates a random UUID and saves it, so
 * the id stays the same across launches. getAdIdInfo blocks on the Play services advertising id
 * client and refuses to run on the main thread. The other getters query system services on every
 * call.
 */
package ad.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;

import adid.AdIdProvider;

public final class DeviceInfo {

    @Nullable
    public final Orientation getOrientation() {
        // Orientation values other than portrait or landscape, such as undefined, give null.
        int orientationNum = context.getResources().getConfiguration().orientation;

        if (orientationNum == Configuration.ORIENTATION_PORTRAIT) {
            return Orientation.PORTRAIT;
        } else if (orientationNum == Configuration.ORIENTATION_LANDSCAPE) {
            return Orientation.LANDSCAPE;
        } else {
            return null;
        }
    }

    @Nullable
    public final String getNetworkType(){
        // This stays null when neither Wi-Fi nor mobile is connected or a lookup throws, so
        // callers must handle a missing type.
        String type = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Wi-Fi is checked first, so a device connected on both reports "1"; mobile alone
            // reports "0".
            if (wifi != null && wifi.isAvailable() && wifi.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                type = "1";
            } else if (mobile != null && mobile.isAvailable() && mobile.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                type = "0";
            }
        } catch (Throwable ex) {
        }
        return type;
    }

    @TargetApi(17)
    public final int getScreenWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display dp = wm.getDefaultDisplay();
        Point point = new Point();
        // getRealSize counts areas such as the navigation bar, unlike getSize, and needs API 17.
        dp.getRealSize(point);
        return point.x;
    }

    @TargetApi(17)
    public final int getScreenHeight() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display dp = wm.getDefaultDisplay();
        Point point = new Point();
        dp.getRealSize(point);
        return point.y;
    }

    @NonNull
    public final Context context;
    @NonNull
    public final AdIdProvider adIdProvider;

    static {
        DeviceInfo.class.toString();
    }

    @NonNull
    public final String userId;
    private final static String SHARED_PREF_KEY_USER_ID = "com.five_corp.ad.user.id";

    public DeviceInfo(@NonNull Context context) {
        this.context = context;
        this.adIdProvider = new AdIdProvider(context);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        @Nullable String existingUserId;
        try {
            existingUserId = pref.getString(SHARED_PREF_KEY_USER_ID, null);
        } catch (ClassCastException e) {
            existingUserId = null;
        }
        if (existingUserId == null) {
            @NonNull String generatedUserId = UUID.randomUUID().toString();
            @NonNull SharedPreferences.Editor editor = pref.edit();
            editor.putString(SHARED_PREF_KEY_USER_ID, generatedUserId);
            // apply writes to disk asynchronously, while the generated id is used at once from
            // memory.
            editor.apply();
            existingUserId = generatedUserId;
        }
        userId = existingUserId;
    }

    @NonNull
    public final AdIdInfo getAdIdInfo() {
        // Comparing the main looper's thread with the current one makes callers use a worker
        // thread, since the advertising id lookup blocks.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new RuntimeException("UI Thread cannot run this method");
        }
        // up to three attempts while no info is returned; an error ends the attempts
        for (int attempt = 1; attempt <= 3; attempt++) {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(adIdProvider.context);
                // A null info leads to another attempt; three nulls in a row fall through to the
                // default.
                if (info != null) {
                    return new AdIdInfo(info.getId(), info.isLimitAdTrackingEnabled());
                }
            } catch (Exception e) {
                // Any exception stops the retries at once.
                break;
            }
        }
        // The fallback reports no id with limited tracking, so an unknown state is never reported
        // as unrestricted.
        return new AdIdInfo(null, true);
    }
}
