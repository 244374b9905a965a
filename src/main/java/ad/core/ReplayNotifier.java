/*
 * Delivers a replay event with the ad's data to its listener. It does nothing if the ad is
 * cancelled or the listener reference yields null.
 */
package ad.core;

import androidx.annotation.NonNull;

import ad.controller.AdEventListener;

public final class ReplayNotifier implements Runnable {

    public final @NonNull AdListener ad;

    public ReplayNotifier(@NonNull final AdListener ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        if (ad.cancelled) {
            // nothing is reported once cancelled
            return;
        }
        AdEventListener listener = ad.listenerRef.get();
        if (listener != null) {
            listener.onFiveAdReplay(ad.adData);
        }
    }
}
