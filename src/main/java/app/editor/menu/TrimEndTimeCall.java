/*
 * Call handler switched on kind across unrelated targets. Kind 0 schedules LoadStateCalls.loadCall
 * for a StateMenuTextView under the number 30. Kind 1 updates a VideoState's trim range. Kind 2
 * forwards to an audio player accessor. Any other kind may reset a UiStateMenu to its root. Each
 * case casts the object for its kind without a check.
 */
package app.editor.menu;

import calls.CallRegistry;

import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.backend.decoder.sound.$AudioSourcePlayer_EventAccessor;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

public final class TrimEndTimeCall implements CallRegistry.CallHandler {
  public final int kind;

  public TrimEndTimeCall(int kind) {
    this.kind = kind;
  }

  @Override
  public void call(StateEventSetImpl stateSet, Object obj,
      boolean onMainThread) {
    switch (kind) {
      case 0:
        stateSet.scheduleEvent(30, (StateMenuTextView) obj,
            LoadStateCalls.loadCall);
        return;
      case 1:
        ((VideoState) obj).updateTrimRange();
        return;
      case 2:
        $AudioSourcePlayer_EventAccessor.b(stateSet, obj, onMainThread);
        return;
      default:
        UiStateMenu menu = (UiStateMenu) obj;
        // resetToRoot() runs only when the call is not synchronous (the main-thread dispatch passes
        // false).
        if (!onMainThread) {
          menu.resetToRoot();
        }
        return;
    }
  }
}
