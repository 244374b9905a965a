/*
 * Call handler, registered for the background-removal unsupported event, that clears the
 * visible-by-default flag of the MenuToolPanel passed as argument and refreshes its tool list so
 * the change shows.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.ui.adapter.AssetAdapter;
import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;
import ui.items.AdjustmentOption;
import ui.support.SelectionListAdapter;

/**
 * Handles that a background removal is not supported.
 *
 */
public final class BackgroundUnsupportedHandler implements CallRegistry.CallHandler {

    @Override
    public void call(StateEventSetImpl eventSet, Object arg, boolean isSynchron) {
        MenuToolPanel menuToolPanel = (MenuToolPanel) arg;

        // Acts only on a true-to-false change, so repeated events leave the list untouched.
        if (menuToolPanel.visibleByDefault) {
            menuToolPanel.visibleByDefault = false;

            SelectionListAdapter<AdjustmentOption> items = menuToolPanel.items;
            // With no item list or no adapter, the flag still flips but nothing is redrawn; the
            // selection is synced before the adapter is notified.
            if (items != null) {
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
