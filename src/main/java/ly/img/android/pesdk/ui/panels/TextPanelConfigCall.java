/*
 * Re-reads the text panel's option values when the text layer config event fires; the target must
 * be a TextOptionToolPanel.
 */
package ly.img.android.pesdk.ui.panels;

public final class TextPanelConfigCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    TextOptionToolPanel panel = (TextOptionToolPanel) target;
    panel.updateOptionValues();
  }
}
