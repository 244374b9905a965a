package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Mobile Ads SDK's ad event listener stub (the SDK is not served). */
public final class Pf_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IOnAdEventListener";

    private Pf_2() {}

    /** The local listener behind the binder, else a proxy to it; null for a null binder. */
    public static Qf_2 z4(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof Qf_2 ? (Qf_2) local : new Proxy(binder);
    }

    private static final class Proxy extends X6_2 implements Qf_2 {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
