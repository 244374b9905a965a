package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for the Mobile Ads SDK's ad event listener interface (the SDK is not served). */
public interface Qf_2 extends IInterface {
}
