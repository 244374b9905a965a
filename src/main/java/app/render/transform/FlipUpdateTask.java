/*
 * Main-thread runnable that passes the current EditorShowState to a TextDesignOptionsState's
 * onShowState, reading it from stateSet only when run executes, so changes after construction are
 * seen.
 */
package app.render.transform;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class FlipUpdateTask extends ThreadUtils.MainThreadRunnable {
    public final TextDesignOptionsState target;
    public final StateEventSetImpl stateSet;

    public FlipUpdateTask(TextDesignOptionsState target, StateEventSetImpl stateSet) {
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
