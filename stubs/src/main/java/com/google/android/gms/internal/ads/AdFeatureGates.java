package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's feature gates (the SDK is not served); all are off. */
public final class AdFeatureGates {
    public static final AdFlag<Boolean> backgroundLoad = new AdFlag<>("gads:app_open_bg_load:enabled", false);
    public static final AdFlag<Boolean> initOnBackground = new AdFlag<>("gads:init_on_bg_thread:enabled", false);
    public static final AdFlag<Boolean> initOnSingleThread = new AdFlag<>("gads:init_on_single_bg_thread:enabled", false);

    private AdFeatureGates() {}
}
