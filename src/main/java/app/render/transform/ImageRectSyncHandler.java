/*
 * Init handler for a ColorPipetteOverlay: when the initial state set contains
 * EditorShowState.IMAGE_RECT, it passes the current EditorShowState to initPositionIfUnset;
 * otherwise it does nothing.
 */
package app.render.transform;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;

public final class ImageRectSyncHandler implements CallRegistry.CallHandler {
    @Override
    final public void call(
        StateEventSetImpl stateEventSet,
        Object target,
        boolean useWorkerThread
    ) {
        ColorPipetteOverlay notifier = (ColorPipetteOverlay) target;

        if (stateEventSet.hasInitState("EditorShowState.IMAGE_RECT")) {
            notifier.initPositionIfUnset(
                stateEventSet.getState(EditorShowState.class)
            );
        }
    }
}
