/*
 * Init handler whose behaviour is chosen by mode. In mode 0 the target is a load state, which
 * loads source info against the editor show state if the ready or load-source init state is
 * present. In any other mode it posts a refresh task to an editor view if the resume init state is
 * present.
 */
package accessors;

import gl.thread.EditorView;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LoadState;
import tasks.ViewRefreshTask;
import calls.CallRegistry;

public final class LoadStateDispatchCall implements CallRegistry.CallHandler {
    // 0 handles a LoadState; any other value refreshes an EditorView
    public final int mode;

    public LoadStateDispatchCall(int mode) {
        this.mode = mode;
    }

    @Override // calls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        switch (this.mode) {
            case 0:
                LoadState loadState = (LoadState) obj;
                if (stateEventSet.hasInitState("EditorShowState.IS_READY") || stateEventSet.hasInitState("LoadSettings.SOURCE")) {
                    EditorShowState stateEditor = stateEventSet.getState(EditorShowState.class);
                    loadState.loadSourceInfo(stateEditor);
                    return;
                }
                return;
            default:
                // If a load-state target reaches this branch because the mode is not 0, this cast
                // throws a ClassCastException.
                EditorView editorView = (EditorView) obj;
                if (stateEventSet.hasInitState("EditorShowState.RESUME")) {
                    editorView.post(new ViewRefreshTask(1, editorView));
                    return;
                }
                return;
        }
    }
}
