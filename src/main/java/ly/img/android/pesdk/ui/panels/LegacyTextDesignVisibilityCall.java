package ly.img.android.pesdk.ui.panels;

import android.view.View;

import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/**
 * Shows the option list only while this panel is current; otherwise INVISIBLE, which keeps its
 * layout space.
 */
public final class LegacyTextDesignVisibilityCall implements events.StateEventSet.EventCallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object stateHandler) {
    LegacyTextDesignOptionToolPanel panel = (LegacyTextDesignOptionToolPanel) stateHandler;
    UiStateMenu menuState = stateEventSet.getState(UiStateMenu.class);
    // optionList may be null before its view exists; then nothing is changed.
    if (panel.optionList != null) {
      panel.optionList.setVisibility(menuState.getCurrentPanel() == panel ? View.VISIBLE : View
          .INVISIBLE);
    }
  }
}
