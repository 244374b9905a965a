/*
 * Binder interface for app-wide ad settings: setters for volume, mute flags, plugin name and
 * version, app identifier, listeners and context; getters for volume, mute state, version string
 * and initialization statuses; plus initialize, startInitialization and reset.
 * MobileAdsSettingManagerProxy implements it by writing each call into a parcel, and
 * MobileAdsSettingManagerStub decodes parcels back into these methods. Every method may throw
 * RemoteException.
 */
package ads.settings;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Qf_2;
import com.google.android.gms.internal.ads.le_2;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MobileAdsSettingManager extends IInterface {
    void setAppSettings(AppSettingsParcel settings) throws RemoteException;

    /**
     * In NoOpMobileAdsSettingManager, the callback given here is the one notified after
     * startInitialization.
     */
    void initialize(le_2 callback) throws RemoteException;

    void setPluginName(String pluginName) throws RemoteException;

    void setPluginVersion(String pluginVersion) throws RemoteException;

    void setAppVolume(float volume) throws RemoteException;

    void setOnAdEventListener(Qf_2 listener) throws RemoteException;

    void setAdInspectorClosedListener(DialogContainer dialogContainer) throws RemoteException;

    /**
     * Across the binder, the string is written before the wrapper.
     */
    void setAppContext(IObjectWrapper wrapper, String str) throws RemoteException;

    void setAppMuted(boolean muted) throws RemoteException;

    float getAppVolume() throws RemoteException;

    String getVersionString() throws RemoteException;

    /**
     * The list is untyped; the proxy fills it with fe_2 items.
     */
    List getInitializationStatuses() throws RemoteException;

    void setAppEventHandler(IObjectWrapper wrapper, String str) throws RemoteException;

    void reset() throws RemoteException;

    void startInitialization() throws RemoteException;

    void setAppIdentifier(String appIdentifier) throws RemoteException;

    boolean isAppMuted() throws RemoteException;

    void setVideoMuted(boolean muted) throws RemoteException;
}
