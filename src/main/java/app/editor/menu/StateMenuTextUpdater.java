/*
 * Event handler for a StateMenuTextView that follows the same steps as AcceptButtonUpdater but
 * sets a text label instead of an icon. It depends on the view's uiStateMenu, which the view sets
 * on attach and clears on detach, so a detached view is left untouched. With an attached panel,
 * the view is shown only if that panel is acceptable.
 */
package app.editor.menu;

import android.view.View;

import events.StateEventSet;

import jp.co.ixralia.fril.R;

import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

/*
  This class is used to update the button text of StateMenuTextView.
  It reads the current tool panel and update text.
 */
public final class StateMenuTextUpdater
    implements StateEventSet.EventCallHandler {
  @Override
  public void call(StateEventSetImpl stateSet, Object obj) {
    StateMenuTextView stateMenuTextView = (StateMenuTextView) obj;
    UiStateMenu menu = stateMenuTextView.uiStateMenu;
    AbstractToolPanel panel;
    if (menu != null) {
      panel = menu.getCurrentPanel();
    } else {
      panel = null;
    }
    if (panel != null && panel.isAttached()) {
      stateMenuTextView.setVisibility(
          panel.isAcceptable() ? View.VISIBLE : View.GONE
      );

      // Shows the save label on the main menu and the done label inside a tool.
      if (stateMenuTextView.uiStateMenu.getMenuToolId()
          .equals(stateMenuTextView.uiStateMenu.getCurrentPanelData()
              .getId())) {
        stateMenuTextView.setText(R.string.save);
      } else {
        stateMenuTextView.setText(R.string.action_done);
      }
    }
  }
}
