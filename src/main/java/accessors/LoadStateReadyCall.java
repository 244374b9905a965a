/*
 * Handles the editor becoming ready by having the load state load source info, passing in the
 * editor show state taken from the event set.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LoadState;
import calls.CallRegistry;

public final class LoadStateReadyCall implements CallRegistry.CallHandler {
    @Override // calls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        ((LoadState) obj).loadSourceInfo(stateEventSet.getState(EditorShowState.class));
    }
}
