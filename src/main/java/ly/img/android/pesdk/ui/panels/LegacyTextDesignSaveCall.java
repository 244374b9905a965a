package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/**
 * Saves local state only when this panel is the one currently shown in the menu.
 */
public final class LegacyTextDesignSaveCall implements events.StateEventSet.EventCallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object stateHandler) {
    AbstractToolPanel panel = (LegacyTextDesignOptionToolPanel) stateHandler;
    Class panelType = stateEventSet.getState(UiStateMenu.class).getCurrentPanelData().panelClass;
    // Compared by exact class, so a subclass instance is never treated as current.
    if (panelType == panel.getClass()) {
      panel.saveLocalState();
    }
  }
}
