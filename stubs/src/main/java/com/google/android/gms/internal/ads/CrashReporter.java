package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Mobile Ads SDK's crash reporter (the SDK is not served): logs each report. */
public final class CrashReporter {
    private final String packageName;

    private CrashReporter(String packageName) {
        this.packageName = packageName;
    }

    public static CrashReporter forContext(Context context) {
        return new CrashReporter(context.getPackageName());
    }

    public void report(String where, Throwable th) {
        Log.e("Ads", this.packageName + " " + where, th);
    }
}
