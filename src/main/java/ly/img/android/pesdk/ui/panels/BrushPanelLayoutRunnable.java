/*
 * Runnable that moves a brush panel's overlay and bottom bar to a hidden start position: the
 * overlay is fully transparent and both are shifted down by the overlay's height.
 */
package ly.img.android.pesdk.ui.panels;

public final class BrushPanelLayoutRunnable implements Runnable {
    public final BrushToolPanel panel;

    public BrushPanelLayoutRunnable(final BrushToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.overlay.setAlpha(0);
        // getHeight is zero until the overlay is laid out, so the shift only takes effect when
        // this runs after layout.
        panel.overlay.setTranslationY(panel.overlay.getHeight());
        panel.bottomBar.setTranslationY(panel.overlay.getHeight());
    }
}
