/*
 * Binder proxy for a detector factory: createDetector sends a binder and a StateParcelable, then
 * turns the returned binder into the BarcodeDetectorProxy that later detect calls go through.
 */
package app.mlsdk;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ServiceInterface;

public final class BarcodeDetectorStub extends RemoteProxy implements ItemRowUpdate {
    public BarcodeDetectorStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final BarcodeDetectorProxy createDetector(ServiceInterface serviceInterface, StateParcelable stateParcelable) throws RemoteException {
        Parcel parcel = obtainParcel();
        PageState.writeBinder(parcel, serviceInterface);
        // Marks the following parcelable as present.
        parcel.writeInt(1);
        stateParcelable.writeToParcel(parcel, 0);
        // Transaction code 1 on this interface asks for a detector; the reply carries its binder,
        // and a null binder yields a null result.
        Parcel reply = transactAndReadReply(1, parcel);
        BarcodeDetectorProxy barcodeDetectorProxy;
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            barcodeDetectorProxy = null;
        } else {
            // If the binder lives in this process and its local interface is already a
            // BarcodeDetectorProxy, that object is reused; otherwise the binder is wrapped in a
            // new proxy with the same descriptor.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (queryLocalInterface instanceof BarcodeDetectorProxy) {
                barcodeDetectorProxy = (BarcodeDetectorProxy) queryLocalInterface;
            } else {
                barcodeDetectorProxy = new BarcodeDetectorProxy(readStrongBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return barcodeDetectorProxy;
    }
}
