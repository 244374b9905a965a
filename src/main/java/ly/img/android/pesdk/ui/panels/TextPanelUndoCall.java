package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.HistoryState;

/**
 * Refreshes the text panel's undo and redo controls from the current HistoryState after an undo
 * event; its body matches the redo handler's.
 */
public final class TextPanelUndoCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    TextOptionToolPanel panel = (TextOptionToolPanel) target;
    panel.updateUndoRedo(stateEventSet.getState(HistoryState.class));
  }
}
