package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's flag registry (the SDK is not served). */
public final class AdFlags {
    public static final AdFlag<Boolean> appOpenBackgroundLoad = new AdFlag<>("gads:app_open_load_on_bg_thread", false);
    public static final AdFlag<Boolean> initOnBackgroundThread = new AdFlag<>("gads:init:init_on_bg_thread", false);

    private static volatile Context appContext;

    private AdFlags() {}

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
