/*
 * Reports that initialization is complete for a NoOpMobileAdsSettingManager by calling w3 with an
 * empty list on that manager's stored listener.
 */
package ads.settings;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Xk;
import com.google.android.gms.internal.ads.le_2;

import java.util.Collections;

public final class CompleteNotifier implements Runnable {
    public final NoOpMobileAdsSettingManager manager;

    public CompleteNotifier(NoOpMobileAdsSettingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // The listener is read when run executes, not when the runnable is built; if none is
        // stored by then, nothing is sent.
        le_2 callback = this.manager.listener;
        if (callback != null) {
            try {
                callback.w3(Collections.emptyList());
            } catch (RemoteException e) {
                Xk.h("Could not notify onComplete event.", e);
            }
        }
    }
}
