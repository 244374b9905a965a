package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's ad web view (the SDK is not served): runs a script in the page. */
public interface Ae_2 {
    void m(String script);
}
