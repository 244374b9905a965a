package com.five_corp.ad;

import android.content.Context;

/**
 * Stand-in for the five_corp ad SDK's entry point (the SDK is not served): initialization keeps the
 * first configuration; no ads are fetched. Called members only.
 */
public final class FiveAd {
    private static FiveAdConfig config;

    private FiveAd() {}

    public static synchronized void initialize(Context context, FiveAdConfig adConfig) {
        if (config == null) {
            config = adConfig;
        }
    }
}
