package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's listener that FrilApplication hands to the settings manager
 * (the SDK is not served); no ad events reach it.
 */
public final class Nf_2 extends Y6_2 implements Qf_2 {
    public Nf_2() {
        super(Pf_2.DESCRIPTOR);
    }
}
