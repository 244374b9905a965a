package ly.img.android.pesdk.ui.panels;

/**
 * Defers touch-end handling by 30 like the other panels instead of acting inline.
 */
public final class LegacyTextDesignTouchCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    stateEventSet.scheduleEvent(
        30,
        (LegacyTextDesignOptionToolPanel) target,
        PanelEventRegistry.layerCall
    );
  }
}
