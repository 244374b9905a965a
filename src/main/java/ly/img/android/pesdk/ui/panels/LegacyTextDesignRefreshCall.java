package ly.img.android.pesdk.ui.panels;

/**
 * Re-reads option state into the legacy text design panel.
 */
public final class LegacyTextDesignRefreshCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    LegacyTextDesignOptionToolPanel panel = (LegacyTextDesignOptionToolPanel) target;
    panel.updateStateOptions();
  }
}
