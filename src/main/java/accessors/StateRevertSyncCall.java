/*
 * Handles a transform revert by scheduling the shared show-state handler on the event set for the
 * editor show state, with 30 as the first argument.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import calls.CallRegistry;

public final class StateRevertSyncCall implements CallRegistry.CallHandler {
    @Override // calls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        EditorShowState editorShowState = (EditorShowState) obj;
        stateEventSet.scheduleEvent(30, editorShowState, TransformCallRegistry.sharedCall);
    }
}
