package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class ObviLixSelectionCall implements CallRegistry.CallHandler {
  @Override
  public final void call(StateEventSetImpl stateEventSet, Object target, boolean forceInsertMode) {
    // The target is cast, so this handler only works on a ObviLixLayoutToolPanel target.
    ObviLixLayoutToolPanel panel = (ObviLixLayoutToolPanel) target;
    panel.setSelection();
  }
}
