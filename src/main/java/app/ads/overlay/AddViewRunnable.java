/*
 * Appends one view to the owner's container when run; ScreenshotOverlay posts these on its
 * main-thread handler, so views are added in posting order.
 */
package app.ads.overlay;

import android.view.View;

public final class AddViewRunnable implements Runnable {
    public final View view;
    public final ScreenshotOverlay owner;
    public AddViewRunnable(ScreenshotOverlay paramScreenshotOverlay, View paramView) {
        this.owner = paramScreenshotOverlay;
        this.view = paramView;
    }
    @Override
    public final void run() {
        this.owner.container.addView(this.view);
    }
}
