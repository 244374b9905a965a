/*
 * Client side of the settings-manager binder interface. Each method gets a parcel from J(), writes
 * its arguments in the order MobileAdsSettingManagerStub reads them, and passes a method code.
 * Setters hand the data to R1 and return nothing; getters pass it to P, read the result from the
 * reply and then recycle it. The codes pair with the stub's switch cases, so changing a code or an
 * argument order on one side only sends calls to the wrong method or misreads their arguments.
 */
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

public final class MobileAdsSettingManagerProxy extends X6_2 implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final void setAppSettings(AppSettingsParcel settings) throws RemoteException {
        Parcel data = J();
        Z6_2.c(data, settings);
        // Code 14 matches the stub case that rebuilds the settings through
        // AppSettingsParcel.CREATOR.
        R1(14, data);
    }

    @Override
    public final void initialize(le_2 callback) throws RemoteException {
        Parcel data = J();
        Z6_2.e(data, callback);
        // Code 12 matches the stub case that turns the binder back into an le_2 callback.
        R1(12, data);
    }

    @Override
    public final void setPluginName(String pluginName) throws RemoteException {
        Parcel data = J();
        data.writeString(pluginName);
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
        // The string slot comes before the wrapper because the stub's case 6 reads in that order.
        data.writeString(null);
        Z6_2.e(data, wrapper);
        R1(6, data);
    }

    @Override
    public final List getInitializationStatuses() throws RemoteException {
        Parcel reply = P(13, J());
        // The list is rebuilt element by element through fe_2.CREATOR, matching the stub's
        // writeTypedList.
        ArrayList statuses = reply.createTypedArrayList(fe_2.CREATOR);
        reply.recycle();
        return statuses;
    }

    @Override
    public final void startInitialization() throws RemoteException {
        R1(1, J());
    }

    @Override
    public final void setAppVolume(float volume) throws RemoteException {
        Parcel data = J();
        data.writeFloat(volume);
        R1(2, data);
    }

    @Override
    public final void setPluginVersion(String pluginVersion) throws RemoteException {
        Parcel data = J();
        data.writeString(pluginVersion);
        R1(3, data);
    }

    @Override
    public final void setVideoMuted(boolean muted) throws RemoteException {
        Parcel data = J();
        // Booleans travel as int 1 or 0; the stub reads them back with Z6_2.f.
        data.writeInt(muted ? 1 : 0);
        R1(4, data);
    }

    @Override
    public final void setAppEventHandler(IObjectWrapper wrapper, String str) throws RemoteException {
        Parcel data = J();
        Z6_2.e(data, wrapper);
        // Here the wrapper goes first and the string second, the reverse of setAppContext, to
        // match the stub's case 5.
        data.writeString(str);
        R1(5, data);
    }

    @Override
    public final float getAppVolume() throws RemoteException {
        Parcel reply = P(7, J());
        float volume = reply.readFloat();
        // The float is copied out before recycle, because a recycled parcel must not be read.
        reply.recycle();
        return volume;
    }

    @Override
    public final boolean isAppMuted() throws RemoteException {
        Parcel reply = P(8, J());
        // The reply's int is read as a boolean, matching how the stub's case 8 writes it.
        boolean muted = Z6_2.f(reply);
        reply.recycle();
        return muted;
    }

    @Override
    public final String getVersionString() throws RemoteException {
        Parcel reply = P(9, J());
        String version = reply.readString();
        reply.recycle();
        return version;
    }

    @Override
    public final void setAppIdentifier(String appIdentifier) throws RemoteException {
        Parcel data = J();
        data.writeString(appIdentifier);
        R1(10, data);
    }

    @Override
    public final void reset() throws RemoteException {
        R1(15, J());
    }

    @Override
    public final void setAdInspectorClosedListener(DialogContainer dialogContainer) throws RemoteException {
        Parcel data = J();
        Z6_2.e(data, dialogContainer);
        R1(16, data);
    }

    @Override
    public final void setAppMuted(boolean muted) throws RemoteException {
        Parcel data = J();
        data.writeInt(muted ? 1 : 0);
        R1(17, data);
    }
}
