/*
 * Releases keep-screen-on and hides the spinner overlay first, then copies the current video frame
 * into the screenshot view, which is shown only if the capture succeeds.
 */
package app.ads.overlay;

import android.view.View;

public final class HideAndCaptureRunnable implements Runnable {
    public final ScreenshotOverlay owner;
    public HideAndCaptureRunnable(ScreenshotOverlay paramScreenshotOverlay) {
        this.owner = paramScreenshotOverlay;
    }
    @Override
    public final void run() {
        owner.keepOnView.setKeepScreenOn(false);
        owner.overlay.setVisibility(View.GONE);
        ScreenshotOverlay.captureScreenshot(this.owner);
    }
}
