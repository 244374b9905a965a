package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's logger (the SDK is not served). */
public final class Xk {
    private static final String TAG = "Ads";

    private Xk() {}

    public static void b(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg) {
        Log.w(TAG, msg);
    }

    public static void h(String msg, Throwable th) {
        Log.w(TAG, msg, th);
    }

    public static void i(String msg, Throwable th) {
        Log.e(TAG, msg, th);
    }
}
