/*
 * Settings manager in which setters are ignored and getters give fixed defaults: volume 1.0, not
 * muted, an empty version string and an empty status list. Its only state is the listener saved by
 * initialize. startInitialization logs a message and posts a CompleteNotifier, which reads that
 * listener when it runs and reports an empty status list to it, so initialize must run before the
 * notifier does or the completion goes nowhere.
 */
package ads.settings;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Qf_2;
import com.google.android.gms.internal.ads.Qk;
import com.google.android.gms.internal.ads.Xk;
import com.google.android.gms.internal.ads.le_2;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class NoOpMobileAdsSettingManager extends MobileAdsSettingManagerStub {
    /**
     * Written by initialize and read by CompleteNotifier.run; it is null until initialize is
     * called, and a later call replaces it.
     */
    public le_2 listener;

    @Override
    public final void setAppSettings(AppSettingsParcel settings) throws RemoteException {
    }

    @Override
    public final void setPluginName(String pluginName) {
    }

    @Override
    public final void setPluginVersion(String pluginVersion) throws RemoteException {
    }

    @Override
    public final void setAppVolume(float volume) throws RemoteException {
    }

    @Override
    public final void setOnAdEventListener(Qf_2 listener) throws RemoteException {
    }

    @Override
    public final void setAdInspectorClosedListener(DialogContainer dialogContainer) {
    }

    @Override
    public final void setAppContext(IObjectWrapper wrapper, String str) throws RemoteException {
    }

    @Override
    public final void setAppMuted(boolean muted) throws RemoteException {
    }

    @Override
    public final float getAppVolume() throws RemoteException {
        // Full volume, 1.0f, is reported even though setAppVolume stores nothing.
        return 1.0f;
    }

    @Override
    public final String getVersionString() {
        return "";
    }

    @Override
    public final List getInitializationStatuses() throws RemoteException {
        return Collections.emptyList();
    }

    @Override
    public final void setAppEventHandler(IObjectWrapper wrapper, String str) throws RemoteException {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setAppIdentifier(String appIdentifier) throws RemoteException {
    }

    @Override
    public final boolean isAppMuted() throws RemoteException {
        return false;
    }

    @Override
    public final void setVideoMuted(boolean muted) throws RemoteException {
    }

    @Override
    public final void initialize(le_2 callback) throws RemoteException {
        // Only the latest callback is kept; passing null clears it, and the posted notifier then
        // sends nothing.
        this.listener = callback;
    }

    @Override
    public final void startInitialization() throws RemoteException {
        Xk.d("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        // The notifier is given this manager rather than the callback, so it picks up whatever
        // listener is set when it runs.
        Qk.b.post(new CompleteNotifier(this));
    }
}
