/*
 * Event handler that refreshes an AcceptButton from the editor menu state, scheduled under the
 * number 30 by the call handlers in this package. It reads the current tool panel through the
 * button's uiStateMenu and sets the button's visibility and icon from it.
 */
package app.editor.menu;

import android.view.View;

import events.StateEventSet;

import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;

public final class AcceptButtonUpdater implements StateEventSet.EventCallHandler {
  @Override
  public void call(StateEventSetImpl stateSet, Object obj) {
    AcceptButton acceptButton = (AcceptButton) obj;
    UiStateMenu menu = acceptButton.uiStateMenu;
    AbstractToolPanel panel;
    if (menu != null) {
      panel = menu.getCurrentPanel();
    } else {
      panel = null;
    }
    // With no menu or no attached panel, the button keeps its current visibility and icon. GONE,
    // unlike INVISIBLE, also gives up the button's layout space.
    if (panel != null && panel.isAttached()) {
      acceptButton.setVisibility(panel.isAcceptable() ? View.VISIBLE : View.GONE);

      if (acceptButton.uiStateMenu.getMenuToolId()
          .equals(acceptButton.uiStateMenu.getCurrentPanelData()
              .getId())) {
        // The save image on the main menu, the accept image in a tool.
        acceptButton.setImageSource(acceptButton.saveIcon);
      } else {
        acceptButton.setImageSource(acceptButton.acceptIcon);
      }
    }
  }
}
