/*
 * Runs one of two tasks, chosen by kind. Kind 0 casts payload to ScreenshotOverlay, releases
 * keep-screen-on and captures a frame. Any other kind casts payload to y8_2 and, while holding its
 * monitor, makes a series of calls when logger.b is set, logging a RemoteException instead of
 * throwing it.
 */
package app.ads.overlay;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Xk;
import com.google.android.gms.internal.ads.y8_2;
import com.google.android.gms.internal.ads.z8_2;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public TaskRunnable(int paramInt, Object paramObject) {
        this.kind = paramInt;
        this.payload = paramObject;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // A payload of the wrong type for its kind fails here with ClassCastException.
                ScreenshotOverlay overlay = (ScreenshotOverlay) payload;
                overlay.keepOnView.setKeepScreenOn(false);
                ScreenshotOverlay.captureScreenshot(overlay);
                break;
            }
            default: {
                y8_2 logEvent = (y8_2) payload;
                // Holding the payload's lock keeps the five calls together with respect to other
                // code that synchronizes on the same object.
                synchronized (logEvent) {
                    try {
                        z8_2 logger = logEvent.c;
                        if (logger.b) {
                            logger.a.c0(logEvent.a);
                            logEvent.c.a.N(0);
                            logEvent.c.a.x(logEvent.b);
                            logEvent.c.a.q0();
                            logEvent.c.a.d();
                        }
                    } catch (RemoteException localRemoteException) {
                        Xk.c("Clearcut log failed", localRemoteException);
                    }
                }
                break;
            }
        }
    }
}
