/*
 * Call handler switched on kind. Kind 0 schedules the accept-button refresh for an AcceptButton
 * under the number 30; ToolEventRegistry registers it for UiStateMenu.LEAVE_AND_REVERT_TOOL. Other
 * kinds mark a VideoCompositionSettings dirty.
 */
package app.editor.menu;

import calls.CallRegistry;

import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;

public final class SourceLoadCall implements CallRegistry.CallHandler {
  public final int kind;

  public SourceLoadCall(int kind) {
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
        ((VideoCompositionSettings) obj).setDirty(true);
        return;
    }
  }
}
