/*
 * Main-thread task that clears the panel's visible-by-default flag and refreshes its tool list,
 * doing the same steps as the handler for unsupported background removal.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.ui.adapter.AssetAdapter;
import ly.img.android.pesdk.utils.ThreadUtils;
import ui.items.AdjustmentOption;
import ui.support.SelectionListAdapter;

public final class PanelHideRunnable extends ThreadUtils.MainThreadRunnable {

    public final MenuToolPanel panel;

    public PanelHideRunnable(MenuToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        MenuToolPanel menuToolPanel = panel;

        // Skips all work if the flag is already false, which avoids a needless adapter refresh.
        if (menuToolPanel.visibleByDefault) {
            menuToolPanel.visibleByDefault = false;

            SelectionListAdapter<AdjustmentOption> items = menuToolPanel.items;
            if (items != null) {
                // The selection is synced first, then the adapter is notified and marked as
                // changed.
                items.syncSelection();
                AssetAdapter adapter = menuToolPanel.toolAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    adapter.dataChanged = true;
                }
            }
        }

    }

}
