package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Mobile Ads SDK's ad load callback (the SDK is not served). */
public interface nj_2 extends IInterface {
    void D(int errorCode) throws RemoteException;
}
