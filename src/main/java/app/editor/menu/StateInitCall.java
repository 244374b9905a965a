/*
 * Call handler switched on kind. Kind 0, registered for UiStateMenu.ENTER_TOOL, schedules the
 * accept-button refresh under the number 30. Other kinds treat the object as TransformSettings and
 * post a LoadStateApplyTask on the main thread with the settings and event set, but only when the
 * LoadState.SOURCE_INFO init state is set.
 */
package app.editor.menu;

import calls.CallRegistry;

import accessors.LoadStateApplyTask;

import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class StateInitCall implements CallRegistry.CallHandler {
  public final int kind;

  public StateInitCall(int kind) {
    this.kind = kind;
  }

  @Override
  public void call(StateEventSetImpl stateSet, Object obj,
      boolean onMainThread) {
    switch (kind) {
      case 0:
        AcceptButton view = (AcceptButton) obj;
        stateSet.scheduleEvent(30, view,
            ToolEventRegistry.acceptButtonUpdater);
        return;
      default:
        TransformSettings settings = (TransformSettings) obj;
        if (stateSet.hasInitState("LoadState.SOURCE_INFO")) {
          ThreadUtils.runOnMainThread(new LoadStateApplyTask(settings, stateSet));
        }
        return;
    }
  }
}
