/*
 * Shows the dim spinner overlay without changing keep-screen-on or the screenshot view.
 */
package app.ads.overlay;

import android.view.View;

public final class ShowOverlayRunnable implements Runnable {
    public final ScreenshotOverlay owner;
    public ShowOverlayRunnable(ScreenshotOverlay paramScreenshotOverlay) {
        this.owner = paramScreenshotOverlay;
    }
    @Override
    public final void run() {
        this.owner.overlay.setVisibility(View.VISIBLE);
    }
}
