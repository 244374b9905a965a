package ly.img.android.pesdk.ui.panels;

/**
 * Schedules the tool-stack callback on deselection, except while replaying a stack dump.
 */
public final class LegacyTextDesignDeselectCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object stateHandler, boolean atStackDump) {
    LegacyTextDesignOptionToolPanel panel = (LegacyTextDesignOptionToolPanel) stateHandler;
    // During a stack dump, scheduling would fire for states that are only being restored.
    if (!atStackDump) {
      stateEventSet.scheduleEvent(30, panel,
          PanelEventRegistry.toolStackCall);
    }
  }
}
