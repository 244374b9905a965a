/*
 * Handles an editor show state event by telling the show state that its image has loaded, passing
 * in the load state it fetches from the event set.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LoadState;
import calls.CallRegistry;

public final class ChangeSizeWorkerCall implements CallRegistry.CallHandler {
    @Override // calls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        EditorShowState editorShowState = (EditorShowState) obj;
        editorShowState.onImageLoaded(stateEventSet.getState(LoadState.class));
    }
}
