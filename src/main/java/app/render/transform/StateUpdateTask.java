/*
 * Main-thread runnable that passes the current EditorShowState to a BrushPreview's onShowState,
 * the same call ShowStateTransformHandler makes, looking the state up in stateSet only when run
 * executes.
 */
package app.render.transform;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class StateUpdateTask extends ThreadUtils.MainThreadRunnable {
    public final BrushPreview target;
    public final StateEventSetImpl stateSet;

    public StateUpdateTask(BrushPreview target, StateEventSetImpl stateSet) {
        this.target = target;
        this.stateSet = stateSet;
    }

    @Override
    public final void run() {
        target.onShowState(
            stateSet.getState(EditorShowState.class)
        );
    }
}
