/*
 * Init handler for the color option panel: it queues a task that applies the pipette color only
 * when the state set holds an initial value for the pipette color event.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class ColorOptionPipetteCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    // The target must be a ColorOptionToolPanel, or this cast throws ClassCastException.
    ColorOptionToolPanel panel = (ColorOptionToolPanel) target;
    if (stateEventSet.hasInitState("ColorPipetteState.COLOR")) {
      ThreadUtils.runOnMainThread(new ColorPipetteTask(panel));
    }
  }
}
