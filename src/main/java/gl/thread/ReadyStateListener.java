/*
 * Call handler that, only when readyBefore is false, marks the EditorView target dirty and
 * requests a redraw with true.
 */
package gl.thread;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class ReadyStateListener implements CallRegistry.CallHandler {
  @Override
  public final void call(StateEventSetImpl events, Object target, boolean readyBefore) {
    EditorView view = (EditorView) target;
    if (!readyBefore) {
      view.dirty = true;
      view.requestRedraw(true);
    }
  }
}
