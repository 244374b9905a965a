/*
 * Shows or hides a CommentListContentKt based on the menu's current tool panel.
 */
package app.editor.menu;

import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

import events.StateEventSet;
import app.editor.state.StateEventSetImpl;

public final class ButtonVisibilityUpdater implements StateEventSet.EventCallHandler {
    @Override // events.StateEventSet.EventCallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj) {
        AbstractToolPanel abstractToolPanel;
        CommentListContentKt commentListContentKt = (CommentListContentKt) obj;
        UiStateMenu uiStateMenu = commentListContentKt.menu;
        // A view with no menu yields no panel, and a missing or detached panel leaves visibility
        // untouched.
        if (uiStateMenu != null) {
            abstractToolPanel = uiStateMenu.getCurrentPanel();
        } else {
            abstractToolPanel = null;
        }
        if (abstractToolPanel != null && abstractToolPanel.isAttached()) {
            // Visible (0) if the panel can be cancelled or is the menu tool itself, else gone (8);
            // e.g. a non-cancellable panel whose id differs from the menu tool id hides the view.
            commentListContentKt.setVisibility((abstractToolPanel.isCancelable() || commentListContentKt.menu.getCurrentPanelData().getId().equals(commentListContentKt.menu.getMenuToolId())) ? 0 : 8);
        }
    }
}
