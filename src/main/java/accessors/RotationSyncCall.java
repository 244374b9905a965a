/*
 * Responds to a rotation change by resetting the show state's crop rectangle from the current
 * transform settings, exactly as the horizontal-flip handler does.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import calls.CallRegistry;

public final class RotationSyncCall implements CallRegistry.CallHandler {
    @Override // calls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        ((EditorShowState) obj).resetCropRect(stateEventSet.getState(TransformSettings.class));
    }
}
