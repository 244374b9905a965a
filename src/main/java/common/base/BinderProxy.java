/*
 * Client side of a Binder interface. It wraps a remote IBinder and a descriptor, builds request
 * parcels stamped with that descriptor, and sends them, returning the reply parcel to the caller.
 */
package common.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
   public final IBinder remote;
   public final String descriptor;

   public BinderProxy(IBinder remote, String descriptor) {
      this.remote = remote;
      this.descriptor = descriptor;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public final Parcel newRequestParcel() {
      Parcel requestData = Parcel.obtain();
      // The interface token lets the receiver check the descriptor before it reads any arguments.
      requestData.writeInterfaceToken(this.descriptor);
      return requestData;
   }

   public final Parcel transact(int code, Parcel requestData) throws RemoteException {
      Parcel responseParcel = Parcel.obtain();

      try {
         // Flag 0 makes this a two-way call, and readException rethrows any exception the remote
         // side wrote. The request is recycled in every case and must not be reused; the reply is
         // recycled only on a runtime failure, so the caller must recycle the returned one.
         this.remote.transact(code, requestData, responseParcel, 0);
         responseParcel.readException();
         return responseParcel;
      } catch (RuntimeException e) {
         responseParcel.recycle();
         throw e;
      } finally {
         requestData.recycle();
      }
   }
}
