/*
 * Wraps a remote IBinder with its interface descriptor so calls can be sent to it.
 * transactWithReply sends one synchronous transaction, rethrows any exception the remote side
 * wrote into the reply, and then recycles both parcels.
 */
package app.ipc.features;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    /**
     * The descriptor is stored as given and is not checked against the binder.
     */
    public BinderProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Takes ownership of data: it is recycled even when the call throws, so the caller must not
     * touch it afterwards. Anything in the reply after the exception header is dropped.
     */
    public final void transactWithReply(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            IBinder iBinder = this.binder;
            // Flag 0 makes this a blocking two-way call, not a one-way one, so a reply parcel is
            // filled.
            iBinder.transact(transactionCode, data, reply, 0);
            // Throws here if the remote side reported an exception. The finally block still runs.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
