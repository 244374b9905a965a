/*
 * Main-thread runnable that resets the held show state's crop rectangle from the transform
 * settings. It fetches those settings when it runs, so it is a deferred form of the rotation and
 * flip handlers.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class TransformApplyTask extends ThreadUtils.MainThreadRunnable {
    public final EditorShowState state;
    public final StateEventSetImpl stateEvent;

    public TransformApplyTask(EditorShowState state, StateEventSetImpl stateEvent) {
        this.state = state;
        this.stateEvent = stateEvent;
    }

    @Override
    public final void run() {
        TransformSettings transformSettings = this.stateEvent.getState(TransformSettings.class);
        state.resetCropRect(transformSettings);
    }
}
