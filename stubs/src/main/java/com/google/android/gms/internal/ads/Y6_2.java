package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Mobile Ads SDK's binder stub base (the SDK is not served): answers the
 * interface descriptor and hands every other transaction to y4.
 */
public abstract class Y6_2 extends Binder implements IInterface {
    protected Y6_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > FIRST_CALL_TRANSACTION + 0xFFFFFE) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return y4(code, data, reply);
    }

    public boolean y4(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }
}
