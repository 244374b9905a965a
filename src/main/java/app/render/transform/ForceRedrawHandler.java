/*
 * Call handler that only marks a BrushPreview target as needing a redraw; TransformRegistry binds
 * it to LoadState.SOURCE_INFO.
 */
package app.render.transform;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class ForceRedrawHandler implements CallRegistry.CallHandler {
    @Override
    public final void call(
        StateEventSetImpl stateEventSet,
        Object target,
        boolean useWorkerTrhead
    ) {
        ((BrushPreview) target).needsRedraw = true;
    }
}
