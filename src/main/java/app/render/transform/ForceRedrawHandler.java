package app.render.transform;

import eventcall.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class ForceRedrawHandler implements CallRegistry.CallHandler {
    @Override
    public final void handle(
        StateEventSetImpl stateEventSet,
        Object target,
        boolean useWorkerTrhead
    ) {
        ((BrushPreview) target).needsRedraw = true;
    }
}
