package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's per-ad analytics info that CachedAd carries (the SDK is not served);
 * the app reads nothing from it.
 */
public final class GA {
}
