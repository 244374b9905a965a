/*
 * Casts the call target to EditorActivity and calls requestExportIfReady. A target of any other
 * type throws ClassCastException, and state and isSynchrony are ignored.
 */
package editor.activity;

import app.editor.state.StateEventSetImpl;

/**
 * Registered for "UiStateMenu.SAVE_CLICKED".
 */
public final class SaveMenuAction implements calls.CallRegistry.CallHandler {
  @Override
  public final void call(StateEventSetImpl state, Object target, boolean isSynchrony) {
    ((ly.img.android.pesdk.ui.activity.EditorActivity) target).requestExportIfReady();
  }
}
