package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Stand-in for the Mobile Ads SDK's initialization callback (the SDK is not served). */
public interface le_2 extends IInterface {
    void w3(List statuses) throws RemoteException;
}
