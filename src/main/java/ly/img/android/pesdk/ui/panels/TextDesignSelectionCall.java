package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class TextDesignSelectionCall implements CallRegistry.CallHandler {
  @Override
  public final void call(StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    // The target is cast, so this handler only works on a TextDesignLayoutToolPanel target.
    TextDesignLayoutToolPanel panel = (TextDesignLayoutToolPanel) target;
    panel.setSelection();
  }
}
