/*
 * Handles a source-info change by telling the editor show state that its image has loaded, passing
 * in the load state from the event set. It does the same as the change-size handler.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LoadState;
import calls.CallRegistry;

public final class SourceInfoWorkerCall implements CallRegistry.CallHandler {
    @Override // calls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        EditorShowState editorShowState = (EditorShowState) obj;
        editorShowState.onImageLoaded(stateEventSet.getState(LoadState.class));
    }
}
