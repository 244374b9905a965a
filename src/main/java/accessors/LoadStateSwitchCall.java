/*
 * Handler whose behaviour is chosen by mode. Mode 0 makes the load state load source info against
 * the editor show state, and any other mode posts a refresh task to an editor view. Unlike
 * LoadStateDispatchCall, it checks no init state before acting.
 */
package accessors;

import gl.thread.EditorView;
import app.editor.state.StateEventSetImpl;
import tasks.ViewRefreshTask;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LoadState;
import calls.CallRegistry;

public final class LoadStateSwitchCall implements CallRegistry.CallHandler {
    // 0 handles a LoadState; any other value refreshes an EditorView
    public final int mode;

    public LoadStateSwitchCall(int mode) {
        this.mode = mode;
    }

    @Override // calls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        switch (this.mode) {
            case 0:
                LoadState loadState = (LoadState) obj;
                loadState.loadSourceInfo(stateEventSet.getState(EditorShowState.class));
                return;
            default:
                EditorView editorView = (EditorView) obj;
                editorView.post(new ViewRefreshTask(1, editorView));
                return;
        }
    }
}
