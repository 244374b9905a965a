/*
 * Obtains an offline-utils object for a context and an Nf_2 request by three routes that override
 * Draft. The remote route asks the ItemBaseBinding directly. The local route looks up a creator
 * binder through Zk, turns it into an Ah_2 and calls V. The fallback returns null, and so does any
 * failure on the local route.
 */
package ads.settings;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ah_2;
import com.google.android.gms.internal.ads.Nf_2;
import com.google.android.gms.internal.ads.Zk;
import com.google.android.gms.internal.ads.yh_2;
import com.google.android.gms.internal.ads.zh_2;
import com.google.android.gms.internal.ads.zzbzr;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class OfflineUtilsTask extends Draft {
    public final Context context;
    public final Nf_2 request;

    public OfflineUtilsTask(Context context, Nf_2 request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public final Object createFallback() {
        // Unlike the ad tasks, this fallback reports nothing and returns null.
        return null;
    }

    @Override
    public final Object createFromRemote(ItemBaseBinding itemBaseBinding) throws RemoteException {
        return itemBaseBinding.createOfflineUtils(ObjectWrapper.wrap(this.context), this.request, 231004000);
    }

    @Override
    public final Object createFromLocal() throws RemoteException {
        ObjectWrapper wrapper = ObjectWrapper.wrap(this.context);
        // Any failure while loading or calling the creator yields a null result.
        try {
            Ah_2 creator;
            try {
                IBinder binder = Zk.a(this.context).b("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
                int i = zh_2.a;
                // A null binder leaves creator null; the call to V then throws
                // NullPointerException, and the outer catch turns that into null.
                if (binder == null) {
                    creator = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                    // A creator in this process is used directly; otherwise the binder is wrapped
                    // in yh_2 under the same descriptor.
                    creator = queryLocalInterface instanceof Ah_2 ? (Ah_2) queryLocalInterface : new yh_2(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                }
            } catch (Exception e) {
                // Wrapping any lookup exception in zzbzr lets the outer multi-catch handle it too.
                throw new zzbzr(e);
            }
            return creator.V(wrapper, this.request);
        } catch (zzbzr | RemoteException | NullPointerException e) {
            return null;
        }
    }
}
