/*
 * Updates the transform panel's slider value; the target must be a TransformToolPanel, or the cast
 * throws ClassCastException.
 */
package ly.img.android.pesdk.ui.panels;

public final class TransformPanelUpdateCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    TransformToolPanel panel = (TransformToolPanel) target;
    panel.updateSliderValue();
  }
}
