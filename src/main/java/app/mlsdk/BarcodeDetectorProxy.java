/*
 * Client-side binder proxy that sends one detection request to a remote barcode detector and
 * returns the results parsed from the reply.
 */
package app.mlsdk;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ServiceInterface;

public final class BarcodeDetectorProxy extends RemoteProxy {
    public BarcodeDetectorProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final BarcodeResult[] detect(ServiceInterface serviceInterface, Draft draft) throws RemoteException {
        Parcel parcel = obtainParcel();
        PageState.writeBinder(parcel, serviceInterface);
        // Marks the following parcelable as present.
        parcel.writeInt(1);
        draft.writeToParcel(parcel, 0);
        // Transaction code 1 selects detection; the reply is read as a typed BarcodeResult array
        // and recycled only once that array has been built.
        Parcel reply = transactAndReadReply(1, parcel);
        BarcodeResult[] barcodeResultArr = (BarcodeResult[]) reply.createTypedArray(BarcodeResult.CREATOR);
        reply.recycle();
        return barcodeResultArr;
    }
}
