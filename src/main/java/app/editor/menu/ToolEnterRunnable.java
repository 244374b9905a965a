/*
 * Main-thread task that SourceInitCall posts when a tool enter or leave init state is present. It
 * schedules the accept-button refresh under the number 30 through the event set it was built with.
 */
package app.editor.menu;

import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class ToolEnterRunnable extends ThreadUtils.MainThreadRunnable {
  public final StateEventSetImpl stateSet;
  public final AcceptButton button;

  public ToolEnterRunnable(StateEventSetImpl stateSet, AcceptButton button) {
    this.stateSet = stateSet;
    this.button = button;
  }

  @Override
  public void run() {
    stateSet.scheduleEvent(30, button,
        ToolEventRegistry.acceptButtonUpdater);
  }
}
