/*
 * Main-thread runnable that hands the current EditorShowState to a TextLayerRenderer; the state is
 * read from stateSet when run executes, not when the task is built, so it reflects changes made in
 * between.
 */
package app.render.transform;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class FlipRotateUpdateTask extends ThreadUtils.MainThreadRunnable {
    public final TextLayerRenderer target;
    public final StateEventSetImpl stateSet;

    public FlipRotateUpdateTask(TextLayerRenderer target, StateEventSetImpl stateSet) {
        this.target = target;
        this.stateSet = stateSet;
    }

    @Override
    public final void run() {
        target.onShowStateChanged(
            stateSet.getState(EditorShowState.class)
        );
    }
}
