package ly.img.android.pesdk.ui.panels;

/**
 * Re-reads option state from settings into the legacy text design panel.
 */
public final class LegacyTextDesignUpdateCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    LegacyTextDesignOptionToolPanel panel = (LegacyTextDesignOptionToolPanel) target;
    panel.updateStateOptions();
  }
}
