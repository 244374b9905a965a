/*
 * Refreshes the text panel's undo and redo controls from the state set's current HistoryState
 * whenever a new history entry is created.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.HistoryState;

public final class TextPanelHistoryCreatedCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    TextOptionToolPanel panel = (TextOptionToolPanel) target;
    panel.updateUndoRedo(stateEventSet.getState(HistoryState.class));
  }
}
