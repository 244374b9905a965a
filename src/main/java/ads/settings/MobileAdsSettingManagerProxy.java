package ads.settings;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Qf_2;
import com.google.android.gms.internal.ads.X6_2;
import com.google.android.gms.internal.ads.Z6_2;
import com.google.android.gms.internal.ads.fe_2;
import com.google.android.gms.internal.ads.le_2;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client-side proxy for the settings manager; each method marshals its arguments and sends them
 * under a fixed transaction code that must match the switch in MobileAdsSettingManagerStub.
 */
public final class MobileAdsSettingManagerProxy extends X6_2 implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final void setAppSettings(AppSettingsParcel settings) throws RemoteException {
        Parcel data = J();
        Z6_2.c(data, settings);
        R1(14, data);
    }

    @Override
    public final void initialize(le_2 callback) throws RemoteException {
        Parcel data = J();
        Z6_2.e(data, callback);
        R1(12, data);
    }

    @Override
    public final void setPluginName(String str) throws RemoteException {
        Parcel data = J();
        data.writeString(str);
        R1(18, data);
    }

    @Override
    public final void setOnAdEventListener(Qf_2 listener) throws RemoteException {
        Parcel data = J();
        Z6_2.e(data, listener);
        R1(11, data);
    }

    @Override
    public final void setAppContext(IObjectWrapper wrapper, String str) throws RemoteException {
        Parcel data = J();
        // The string argument is never written; a null string always goes first, then the wrapper,
        // matching the order the stub reads for transaction 6.
        data.writeString(null);
        Z6_2.e(data, wrapper);
        R1(6, data);
    }

    @Override
    public final List getInitializationStatuses() throws RemoteException {
        // The reply parcel is recycled after the list is built, so the list must be fully read
        // before recycle.
        Parcel reply = P(13, J());
        ArrayList createTypedArrayList = reply.createTypedArrayList(fe_2.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void startInitialization() throws RemoteException {
        R1(1, J());
    }
}
