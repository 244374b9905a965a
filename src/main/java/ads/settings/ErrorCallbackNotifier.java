/*
 * Calls D(1) on a held callback, skipping a null callback and passing any RemoteException to Xk.i
 * instead of rethrowing it.
 */
package ads.settings;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Xk;
import com.google.android.gms.internal.ads.nj_2;

public final class ErrorCallbackNotifier implements Runnable {
    public final nj_2 callback;

    public ErrorCallbackNotifier(nj_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (callback != null) {
            try {
                callback.D(1);
            } catch (RemoteException e) {
                Xk.i("#007 Could not call remote method.", e);
            }
        }
    }
}
