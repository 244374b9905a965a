package ly.img.android.pesdk.ui.panels;

/**
 * Schedules the tool-stack callback on deselection, except while replaying a stack dump.
 */
public final class LegacyTextDesignDeselectCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    LegacyTextDesignOptionToolPanel panel = (LegacyTextDesignOptionToolPanel) target;
    // During a stack dump, scheduling would fire for states that are only being restored.
    if (!isSynchron) {
      stateEventSet.scheduleEvent(30, panel,
          PanelEventRegistry.toolStackCall);
    }
  }
}
