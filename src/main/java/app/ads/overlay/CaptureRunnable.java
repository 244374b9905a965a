/*
 * Releases the keep-screen-on flag and copies the current video frame into the screenshot view,
 * leaving the overlay's visibility unchanged.
 */
package app.ads.overlay;

public final class CaptureRunnable implements Runnable {
    public final ScreenshotOverlay owner;
    public CaptureRunnable(ScreenshotOverlay paramScreenshotOverlay) {
        this.owner = paramScreenshotOverlay;
    }
    @Override
    public final void run() {
        this.owner.keepOnView.setKeepScreenOn(false);
        ScreenshotOverlay.captureScreenshot(this.owner);
    }
}
