package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class TextDesignInitCall implements CallRegistry.CallHandler {
  @Override
  public final void call(StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    TextDesignLayoutToolPanel panel = (TextDesignLayoutToolPanel) target;
    // The selection is only refreshed on init when the config state was already set initially.
    if (stateEventSet.hasInitState("TextDesignLayerSettings.CONFIG")) {
      panel.setSelection();
    }
  }
}
