/*
 * Init-time call handler that acts on the init states already set in the event set. Kind 0 handles
 * an AcceptButton: it posts a visibility refresh for source info and a panel refresh for a tool
 * enter or leave state. Other kinds handle VideoCompositionSettings. ToolEventRegistry uses kind 0
 * as its init call.
 */
package app.editor.menu;

import calls.CallRegistry;

import accessors.VideoCompositionResetTask;

import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class SourceInitCall implements CallRegistry.CallHandler {
  public final int kind;

  public SourceInitCall(int kind) {
    this.kind = kind;
  }

  @Override
  public void call(StateEventSetImpl stateSet, Object obj,
      boolean onMainThread) {
    switch (kind) {
      case 0: {
        AcceptButton view = (AcceptButton) obj;
        if (stateSet.hasInitState("LoadState.SOURCE_INFO")) {
          ThreadUtils.runOnMainThread(new SourceInfoRunnable(stateSet, view));
        }
        // Any one of the three tool states is enough, and ToolEnterRunnable is posted at most once
        // per call however many of them are set.
        if (stateSet.hasInitState("UiStateMenu.ENTER_TOOL") || stateSet.hasInitState(
            "UiStateMenu.LEAVE_TOOL") || stateSet.hasInitState("UiStateMenu.LEAVE_AND_REVERT_TOOL")
        ) {
          ThreadUtils.runOnMainThread(new ToolEnterRunnable(stateSet, view));
        }
        return;
      }
      default: {
        VideoCompositionSettings settings = (VideoCompositionSettings) obj;
        // The dirty mark is set directly here, while the resync task is deferred to the main thread.
        if (stateSet.hasInitState("LoadSettings.SOURCE")) {
          settings.setDirty(true);
        }
        if (stateSet.hasInitState("LoadState.SOURCE_INFO")) {
          ThreadUtils.runOnMainThread(new VideoCompositionResetTask(settings));
        }
        return;
      }
    }
  }
}
