/*
 * Calls a remote service over Binder: queryStatus writes the interface token, the caller's binder
 * and a flagged request, runs transaction 3, then reads back an optional StatusResponse.
 */
package app.codec;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import app.dynamic.ServiceInterface;

/**
 * Client-side binder proxy for the remote service.
 */
public final class EventProxy extends RemoteProxy {

    public final StatusResponse queryStatus(ServiceInterface svc, StatusRequest req) throws RemoteException {
        Parcel in = Parcel.obtain(), out;
        StatusResponse repl;
        in.writeInterfaceToken(super.descriptor);

        int n = Constants.defaultFlags;
        in.writeStrongBinder(svc.asBinder());
        // 1 marks the request as present.
        in.writeInt(1);
        req.writeToParcel(in, 0);

        out = super.transact(3, in);
        Parcelable.Creator<StatusResponse> creator = StatusResponse.CREATOR;
        // Reply flag 0 yields null; anything else parses a StatusResponse.
        n = out.readInt();
        repl = (StatusResponse) (n == 0 ? null :
                creator.createFromParcel(out));

        out.recycle();
        return repl;
    }

    public EventProxy(IBinder binder, String name) {
        super(binder, name);
    }
}
