/*
 * Bundles what a full-screen ad dialog needs: the display controller, a container frame supplied
 * by the caller, a new root frame painted with the given background color, and a FullscreenDialog
 * built on the same activity and controller. The holder only creates and stores these and attaches
 * nothing to the dialog.
 */
package app.ads.overlay;

import android.app.Activity;
import android.widget.FrameLayout;

import ad.controller.AdDisplayController;

public final class DialogHolder {
    public final AdDisplayController controller;
    public final FrameLayout container;
    public final FullscreenDialog dialog;
    public final FrameLayout root;
    /**
     * Per-side inset values fixed at construction; as a non-static inner class, each instance
     * needs an enclosing DialogHolder.
     */
    public final class Margins {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;
        public Margins(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public DialogHolder(Activity paramActivity, AdDisplayController paramAdDisplayController, FrameLayout paramFrameLayout, int backgroundColor) {
        this.controller = paramAdDisplayController;
        this.root = new FrameLayout(paramActivity);
        this.root.setBackgroundColor(backgroundColor);
        this.container = paramFrameLayout;
        this.dialog = new FullscreenDialog(paramActivity, paramAdDisplayController);
    }
}
