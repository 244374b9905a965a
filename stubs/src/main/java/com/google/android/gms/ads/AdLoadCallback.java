package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's load callback (the SDK is not served): told once, with the
 * loaded ad or with the reason the load failed.
 */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
