/*
 * Main-thread handler for EditorShowState.TRANSFORMATION in TransformRegistry: casts the target to
 * BrushPreview and passes it the current EditorShowState through onShowState.
 */
package app.render.transform;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;

public final class ShowStateTransformHandler implements CallRegistry.CallHandler {
    @Override
    public final void call(
        StateEventSetImpl stateEventSet,
        Object target,
        boolean useWorkerTrhead
    ) {
        BrushPreview preview = (BrushPreview) target;
        preview.onShowState(
            stateEventSet.getState(EditorShowState.class)
        );
    }
}
