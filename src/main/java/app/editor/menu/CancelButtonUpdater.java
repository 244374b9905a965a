/*
 * Sets a CancelButton's visibility from its menu's current tool panel, using the same rule as
 * ButtonVisibilityUpdater.
 */
package app.editor.menu;

import android.view.View;

import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;

import events.StateEventSet;
import app.editor.state.StateEventSetImpl;

public final class CancelButtonUpdater implements StateEventSet.EventCallHandler {
    @Override // events.StateEventSet.EventCallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj) {
        AbstractToolPanel abstractToolPanel;
        CancelButton cancelButton = (CancelButton) obj;
        UiStateMenu uiStateMenu = cancelButton.uiStateMenu;
        // Without a menu there is no panel; a null or detached panel leaves the button's
        // visibility as it was.
        if (uiStateMenu != null) {
            abstractToolPanel = uiStateMenu.getCurrentPanel();
        } else {
            abstractToolPanel = null;
        }
        // The button shows when the panel is cancellable or is the menu's own tool panel; for
        // example a non-cancellable panel with a different id hides it.
        if (abstractToolPanel != null && abstractToolPanel.isAttached()) {
            // A hidden cancel button is GONE and takes no layout space.
            cancelButton.setVisibility((abstractToolPanel.isCancelable() || cancelButton.uiStateMenu.getCurrentPanelData().getId().equals(cancelButton.uiStateMenu.getMenuToolId())) ? View.VISIBLE : View.GONE);
        }
    }
}
