/*
 * Call handler that casts the target to EditorView, throwing ClassCastException for other types,
 * and makes no other change.
 */
package gl.thread;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class NoOpStateListener implements CallRegistry.CallHandler {
  @Override
  public final void call(StateEventSetImpl events, Object target, boolean readyBefore) {
    EditorView view = (EditorView) target;
  }
}
