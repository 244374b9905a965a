/*
 * Defers the text panel's response to layer touch end by scheduling the shared touchHandler for
 * this panel, passing 30 as the first argument.
 */
package ly.img.android.pesdk.ui.panels;

public final class TextPanelLayerTouchCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    OptionPanelSaveStateCallback event = TextOptionToolPanelCalls.touchHandler;
    TextOptionToolPanel panel = (TextOptionToolPanel) target;
    stateEventSet.scheduleEvent(30, panel, event);
  }
}
