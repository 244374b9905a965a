/*
 * Client proxy for SimpleCallback whose descriptor is supplied by the caller; call sends code 1
 * without writing any arguments.
 */
package ads.settings;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.X6_2;

public final class SimpleCallbackProxy extends X6_2 implements SimpleCallback {
    @Override
    public final void call() throws RemoteException {
        R1(1, J());
    }

    public SimpleCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
