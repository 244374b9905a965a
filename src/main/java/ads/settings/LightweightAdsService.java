/*
 * Acts as an ads service that serves nothing. The two load entry points, A1 and h2, log a message
 * and post an ErrorCallbackNotifier, so the caller's callback receives D(1) from that runnable.
 * Every other method ignores its input or returns a fixed empty value: an empty Bundle, null, ""
 * or false.
 */
package ads.settings;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Qk;
import com.google.android.gms.internal.ads.Xk;
import com.google.android.gms.internal.ads.dj_2;
import com.google.android.gms.internal.ads.fj_2;
import com.google.android.gms.internal.ads.jj_2;
import com.google.android.gms.internal.ads.nj_2;
import com.google.android.gms.internal.ads.oj_2;
import com.google.android.gms.internal.ads.rj_2;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class LightweightAdsService extends fj_2 {
    @Override
    public final void A1(LoadRequest request, nj_2 callback) throws RemoteException {
        Xk.d("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The callback is given to a runnable through Qk.b.post instead of being invoked here; the
        // notifier tolerates a null callback.
        Qk.b.post(new ErrorCallbackNotifier(callback));
    }

    @Override
    public final void O0(IObjectWrapper wrapper, boolean z) {
    }

    @Override
    public final void T2(oj_2 listener) throws RemoteException {
    }

    @Override
    public final void Y0(EmailReceptionSettingsHandler emailReceptionSettingsHandler) {
    }

    @Override
    public final void Y1(rj_2 listener) {
    }

    @Override
    public final Bundle a() throws RemoteException {
        // A new empty Bundle is returned on each call, never null.
        return new Bundle();
    }

    @Override
    public final ColorScheme b() {
        // Callers get null here and must handle that.
        return null;
    }

    @Override
    public final String c() throws RemoteException {
        return "";
    }

    @Override
    public final dj_2 f() {
        return null;
    }

    @Override
    public final void g3(jj_2 settings) throws RemoteException {
    }

    @Override
    public final void h2(LoadRequest request, nj_2 callback) throws RemoteException {
        Xk.d("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // This follows the same path as A1: log, then post the error notifier.
        Qk.b.post(new ErrorCallbackNotifier(callback));
    }

    @Override
    public final void i0(boolean z) {
    }

    @Override
    public final void m3(CountingOutputStream countingOutputStream) throws RemoteException {
    }

    @Override
    public final boolean q() throws RemoteException {
        // Always false.
        return false;
    }

    @Override
    public final void r0(IObjectWrapper wrapper) throws RemoteException {
    }
}
