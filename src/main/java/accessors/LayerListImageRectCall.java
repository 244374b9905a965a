/*
 * Handles an image-rect change by having the layer list settings apply the editor show state,
 * which it takes from the event set, on the thread that dispatches it.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import calls.CallRegistry;

public final class LayerListImageRectCall implements CallRegistry.CallHandler {
    @Override // calls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        ((LayerListSettings) obj).applyShowState(stateEventSet.getState(EditorShowState.class));
    }
}
