/*
 * Client proxy for the settings-manager creator descriptor. createAdSettingsManager sends a
 * wrapped object and a fixed int under code 1, then returns the binder read from the reply.
 */
package ads.settings;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.X6_2;
import com.google.android.gms.internal.ads.Z6_2;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class MobileAdsSettingManagerCreatorProxy extends X6_2 {
    public MobileAdsSettingManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }

    public final IBinder createAdSettingsManager(ObjectWrapper wrapper) throws RemoteException {
        Parcel data = J();
        Z6_2.e(data, wrapper);
        data.writeInt(231004000);
        Parcel reply = P(1, data);
        // The binder is taken out before the reply is recycled; it is null if the reply carried
        // none.
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }
}
