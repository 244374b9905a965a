/*
 * Rebuilds the transform panel's aspect list; the target must be a TransformToolPanel, or the cast
 * throws ClassCastException.
 */
package ly.img.android.pesdk.ui.panels;

public final class TransformPanelSyncCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    TransformToolPanel panel = (TransformToolPanel) target;
    panel.updateAspectList();
  }
}
