/*
 * Call handler whose kind picks the target. Kind 0 casts the object to an AcceptButton and
 * schedules the accept-button refresh under the number 30. Any other kind makes a
 * VideoCompositionSettings resync its video source. ToolEventRegistry registers kind 0 for
 * UiStateMenu.LEAVE_TOOL.
 */
package app.editor.menu;

import calls.CallRegistry;

import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;

public final class SourceInfoLoadCall implements CallRegistry.CallHandler {
  public final int kind;

  public SourceInfoLoadCall(int kind) {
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
        ((VideoCompositionSettings) obj).syncVideoSource();
        return;
    }
  }
}
