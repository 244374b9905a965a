/*
 * Runnable that, when run, schedules the shared layerSetCallback for the stored text panel through
 * the stored state set, passing 30 as the first argument; it does not change the panel itself.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class TextPanelPipetteTask extends ThreadUtils.MainThreadRunnable {
  private final TextOptionToolPanel panel;
  private final app.editor.state.StateEventSetImpl stateSet;

  public TextPanelPipetteTask(app.editor.state.StateEventSetImpl stateEventSet, TextOptionToolPanel panel) {
    stateSet = stateEventSet;
    this.panel = panel;
  }

  @Override
  public void run() {
    stateSet.scheduleEvent(
        30,
        panel,
        TextOptionToolPanelCalls.layerSetCallback
    );
  }
}
