/*
 * Call handler, registered for the background-removal supported event, that marks the
 * MenuToolPanel passed as argument as visible by default and refreshes its tool list so the change
 * shows.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.ui.adapter.AssetAdapter;
import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;
import ui.items.AdjustmentOption;
import ui.support.SelectionListAdapter;

/**
 * Handles that a background removal is supported.
 */
public final class BackgroundSupportedHandler implements CallRegistry.CallHandler {

    @Override
    public void call(StateEventSetImpl eventSet, Object arg, boolean isSynchron) {
        MenuToolPanel menuToolPanel = (MenuToolPanel) arg;

        // Acts only on a false-to-true change, so repeated support events leave the list
        // untouched.
        if (!menuToolPanel.visibleByDefault) {
            menuToolPanel.visibleByDefault = true;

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
