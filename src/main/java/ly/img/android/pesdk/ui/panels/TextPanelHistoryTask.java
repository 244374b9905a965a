/*
 * Deferred version of the text panel's history handlers: it stores the state set and the panel,
 * and fetches HistoryState only when run. Its constructor takes the state set first and the panel
 * second.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class TextPanelHistoryTask extends ThreadUtils.MainThreadRunnable {
  private final TextOptionToolPanel panel;
  private final app.editor.state.StateEventSetImpl stateSet;

  public TextPanelHistoryTask(app.editor.state.StateEventSetImpl stateEventSet, TextOptionToolPanel panel) {
    this.panel = panel;
    stateSet = stateEventSet;
  }

  @Override
  public void run() {
    panel.updateUndoRedo(stateSet.getState(HistoryState.class));
  }
}
