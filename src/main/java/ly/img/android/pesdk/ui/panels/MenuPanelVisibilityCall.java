/*
 * Event handler that shows a menu tool panel's recycler view only while the menu state reports
 * that same panel instance as current, and hides it otherwise.
 */
package ly.img.android.pesdk.ui.panels;

import android.view.View;

import events.StateEventSet;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

public final class MenuPanelVisibilityCall implements StateEventSet.EventCallHandler {
    public MenuPanelVisibilityCall() {
    }

    @Override
    public final void call(StateEventSetImpl event, Object registryOwner) {
        MenuToolPanel panel = (MenuToolPanel) registryOwner;
        UiStateMenu menuState = event.getState(UiStateMenu.class);
        View recyclerView = panel.recyclerView;
        // The update is skipped when the panel has no recycler view.
        if (recyclerView != null) {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            int nextVisibility = (menuState.getCurrentPanel() == panel ? View.VISIBLE : View.INVISIBLE);
            recyclerView.setVisibility(nextVisibility);
        }
    }
}
