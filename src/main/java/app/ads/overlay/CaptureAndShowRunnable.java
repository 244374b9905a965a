/*
 * Releases the keep-screen-on flag, copies the current video frame into the screenshot view, then
 * shows the dim spinner overlay above it.
 */
package app.ads.overlay;

import android.view.View;

public final class CaptureAndShowRunnable implements Runnable {
    public final ScreenshotOverlay owner;
    public CaptureAndShowRunnable(ScreenshotOverlay paramScreenshotOverlay) {
        this.owner = paramScreenshotOverlay;
    }
    @Override
    public final void run() {
        ScreenshotOverlay localScreenshotOverlay = this.owner;
        localScreenshotOverlay.keepOnView.setKeepScreenOn(false);
        ScreenshotOverlay.captureScreenshot(localScreenshotOverlay);
        // This runs even when the capture failed, because captureScreenshot reports its errors
        // instead of throwing.
        localScreenshotOverlay.overlay.setVisibility(View.VISIBLE);
    }
}
