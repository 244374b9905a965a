package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's feature gates (the SDK is not served); all are off. */
public final class AdFeatureGates {
    public static final AdFlag<Boolean> backgroundLoad = new AdFlag<>("gads:app_open_bg_load:enabled", false);

    private AdFeatureGates() {}
}
