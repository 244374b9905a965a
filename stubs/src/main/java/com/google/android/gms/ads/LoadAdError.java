package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's load error (the SDK is not served): a code and a message. */
public final class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
