package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Mobile Ads SDK's main-thread handler holder (the SDK is not served). */
public final class Qk {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private Qk() {}
}
