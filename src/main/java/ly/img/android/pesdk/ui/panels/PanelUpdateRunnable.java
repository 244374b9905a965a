/*
 * Main-thread task that refreshes the item states of the panel it was built with when it runs.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class PanelUpdateRunnable extends ThreadUtils.MainThreadRunnable {

    public final MenuToolPanel panel;

    public PanelUpdateRunnable(MenuToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.updateItemStates();
    }

}
