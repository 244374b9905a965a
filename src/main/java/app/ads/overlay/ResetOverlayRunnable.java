/*
 * Restores the live video look: it keeps the screen on and hides both the spinner overlay and the
 * screenshot, which uncovers the video texture added beneath them.
 */
package app.ads.overlay;

import android.view.View;

public final class ResetOverlayRunnable implements Runnable {
    public final ScreenshotOverlay owner;
    public ResetOverlayRunnable(ScreenshotOverlay paramScreenshotOverlay) {
        this.owner = paramScreenshotOverlay;
    }
    @Override
    public final void run() {
        this.owner.keepOnView.setKeepScreenOn(true);
        this.owner.overlay.setVisibility(View.GONE);
        this.owner.screenshotView.setVisibility(View.GONE);
    }
}
