/*
 * Reads the current HistoryState from the stored state set only when the task runs, then hands it
 * to the brush panel so it can update its undo and redo controls.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class BrushPanelHistoryTask extends ThreadUtils.MainThreadRunnable {
  private final BrushToolPanel panel;
  private final app.editor.state.StateEventSetImpl stateSet;

  public BrushPanelHistoryTask(BrushToolPanel panel, app.editor.state.StateEventSetImpl stateSet) {
    this.panel = panel;
    this.stateSet = stateSet;
  }

  @Override
  public void run() {
    HistoryState historyState = stateSet.getState(HistoryState.class);
    panel.updateUndoRedo(historyState);
  }
}
