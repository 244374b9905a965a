package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Mobile Ads SDK's binder proxy base (the SDK is not served): writes the
 * interface token and sends transactions to the remote binder.
 */
public class X6_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected X6_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** A new request parcel holding the interface token. */
    public final Parcel J() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** Sends the request and returns the reply, which the caller recycles. */
    public final Parcel P(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Sends the request and drops the reply. */
    public final void R1(int code, Parcel data) throws RemoteException {
        P(code, data).recycle();
    }
}
