/*
 * Ad loader in which every method does nothing. B returns a null wrapper, and the eight other
 * overrides ignore their arguments, so callers get no loaded object and the listener given to D3
 * is never called.
 */
package ads.settings;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Sb_2;
import com.google.android.gms.internal.ads.Xb_2;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class NoOpAdLoader extends Xb_2 {
    @Override
    public final IObjectWrapper B(String str) throws RemoteException {
        // Callers of B must accept null, which is the only value it returns.
        return null;
    }

    @Override
    public final void D3(Sb_2 listener) {
    }

    @Override
    public final synchronized void F3(IObjectWrapper wrapper) {
    }

    @Override
    public final void G0(IObjectWrapper wrapper) {
    }

    @Override
    public final void O1(IObjectWrapper wrapper, String str) throws RemoteException {
    }

    @Override
    public final void b() throws RemoteException {
    }

    @Override
    public final void c4(IObjectWrapper wrapper) throws RemoteException {
    }

    @Override
    public final void k1(ObjectWrapper wrapper, int i) {
    }

    @Override
    public final void m4(IObjectWrapper wrapper) {
    }
}
