/*
 * Init handler for the editor show state. It replays the three groups of TransformCallRegistry,
 * each only when its init states are present.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.utils.ThreadUtils;
import calls.CallRegistry;

public final class TransformChangeCall implements CallRegistry.CallHandler {
    @Override // calls.CallRegistry.CallHandler
    public final void call(final StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        EditorShowState editorShowState = (EditorShowState) obj;
        // If rotation or flip is present, the crop reset is deferred to the main thread, matching
        // those handlers' main-thread table.
        if (stateEventSet.hasInitState("TransformSettings.ROTATION") || stateEventSet.hasInitState("TransformSettings.HORIZONTAL_FLIP")) {
            ThreadUtils.runOnMainThread(new TransformApplyTask(editorShowState, stateEventSet));
        }
        // If size or source info is present, the image-loaded step runs right away on the calling
        // thread.
        if (stateEventSet.hasInitState("EditorShowState.CHANGE_SIZE") || stateEventSet.hasInitState("LoadState.SOURCE_INFO")) {
            LoadState state = stateEventSet.getState(LoadState.class);
            editorShowState.onImageLoaded(state);
        }
        // The three checks are independent, so a single call can queue the crop reset, run the
        // image-loaded step and schedule the shared handler.
        if (stateEventSet.hasInitState("TransformSettings.STATE_REVERTED")) {
            stateEventSet.scheduleEvent(30, (EditorShowState) obj, TransformCallRegistry.sharedCall);
        }
    }
}
