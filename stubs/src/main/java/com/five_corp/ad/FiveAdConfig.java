package com.five_corp.ad;

/** Stand-in for the five_corp ad SDK's configuration (the SDK is not served): the app id. */
public final class FiveAdConfig {
    public final String appId;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
