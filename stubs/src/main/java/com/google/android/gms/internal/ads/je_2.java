package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/** Stand-in for the Mobile Ads SDK's initialization callback proxy (the SDK is not served). */
public final class je_2 extends X6_2 implements le_2 {
    public je_2(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public void w3(List statuses) throws RemoteException {
        Parcel data = J();
        data.writeList(statuses);
        R1(1, data);
    }
}
