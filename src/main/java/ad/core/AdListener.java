package ad.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import ad.controller.AdEventListener;
import ad.controller.AdHandle;
import ad.controller.AdLoadListener;

/**
 * Delivers one ad's callbacks to the app's listeners on the main thread. The notifier tasks
 * posted to handler read the listeners when they run and send nothing once cancelled is set.
 */
public final class AdListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AdHandle adData;
    public final AtomicReference<AdEventListener> listenerRef = new AtomicReference<>(null);
    public final AtomicReference<AdLoadListener> loadListenerRef = new AtomicReference<>(null);
    public volatile boolean cancelled = false;

    public AdListener(AdHandle adData) {
        this.adData = adData;
    }
}
