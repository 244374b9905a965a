/*
 * Server side of a Binder interface. It registers itself under a descriptor and routes incoming
 * calls to handleTransaction, which subclasses override; the base version returns false for every
 * code.
 */
package common.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
   public BinderStub(String descriptor) {
      this.attachInterface(this, descriptor);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above LAST_CALL_TRANSACTION are system transactions that the Binder base tries
      // first. User codes must carry a matching interface token, or enforceInterface throws.
      if (code > IBinder.LAST_CALL_TRANSACTION) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      return this.handleTransaction(code, data, reply);
   }

   public boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
      return false;
   }
}
