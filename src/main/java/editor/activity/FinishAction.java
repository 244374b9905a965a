package editor.activity;

import app.editor.state.StateEventSetImpl;

/**
 * Finishes the editor once the export has started in the background.
 */
public final class FinishAction implements calls.CallRegistry.CallHandler {
  /**
   * Runs from mainThreadCalls, so finish() is called when the background export starts.
   */
  @Override
  public final void call(StateEventSetImpl state, Object target, boolean isSynchrony) {
    ((ly.img.android.pesdk.ui.activity.EditorActivity) target).finish();
  }
}
