/*
 * Receives incoming binder transactions for one interface descriptor. The constructor registers
 * the object as the local interface for that descriptor. onTransact lets Binder handle codes above
 * the user range and checks the interface token on all other codes. It then passes any transaction
 * not yet handled on to dispatchTransact.
 */
package app.ipc.features;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        // Registers this object so a local queryLocalInterface call with the same descriptor
        // returns it directly.
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int transactionCode, Parcel parcel, Parcel parcel2, int i) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION go to Binder first; the rest must carry this interface's token
        if (transactionCode > 16777215) {
            // Returning true here means Binder handled a system code, such as an interface query,
            // and dispatch is skipped.
            if (super.onTransact(transactionCode, parcel, parcel2, i)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller wrote a different interface token, so
            // mismatched calls never reach dispatch.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransact(transactionCode, parcel, parcel2);
    }

    public boolean dispatchTransact(int transactionCode, Parcel parcel, Parcel parcel2) throws RemoteException {
        throw null;
    }
}
