/*
 * Keeps the screen on and hides the spinner overlay, leaving the screenshot view as it is;
 * ResetOverlayRunnable also hides the screenshot.
 */
package app.ads.overlay;

import android.view.View;

public final class HideOverlayRunnable implements Runnable {
    public final ScreenshotOverlay owner;
    public HideOverlayRunnable(ScreenshotOverlay paramScreenshotOverlay) {
        this.owner = paramScreenshotOverlay;
    }
    @Override
    public final void run() {
        this.owner.keepOnView.setKeepScreenOn(true);
        this.owner.overlay.setVisibility(View.GONE);
    }
}
