/*
 * Synchronous IMAGE_RECT handler that always passes the current EditorShowState to the
 * ColorPipetteOverlay's initPositionIfUnset, unlike the init variant, which first checks the
 * initial state.
 */
package app.render.transform;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;

public final class ShowStateRectHandler implements CallRegistry.CallHandler {
    @Override
    final public void call(
        StateEventSetImpl stateEventSet,
        Object target,
        boolean useWorkerThread
    ) {
        ColorPipetteOverlay notifier = (ColorPipetteOverlay) target;
        notifier.initPositionIfUnset(
            stateEventSet.getState(EditorShowState.class)
        );
    }
}
