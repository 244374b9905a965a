/*
 * Applies the pipette color on the target, which must be a ColorOptionToolPanel or the cast throws
 * ClassCastException.
 */
package ly.img.android.pesdk.ui.panels;

public final class ColorPipetteColorCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    ColorOptionToolPanel panel = (ColorOptionToolPanel) target;
    panel.setPipetteColor();
  }
}
