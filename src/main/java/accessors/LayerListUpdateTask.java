/*
 * Main-thread runnable that makes the held layer list settings apply the editor show state.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class LayerListUpdateTask extends ThreadUtils.MainThreadRunnable {
    public final LayerListSettings layerSettings;
    public final StateEventSetImpl stateEvent;

    public LayerListUpdateTask(LayerListSettings layerSettings2, StateEventSetImpl stateEventSet) {
        this.layerSettings = layerSettings2;
        this.stateEvent = stateEventSet;
    }

    @Override
    public final void run() {
        // The show state is looked up when the task runs, not when it is built, so the lookup
        // happens at main-thread time.
        EditorShowState state = this.stateEvent.getState(EditorShowState.class);
        this.layerSettings.applyShowState(state);
    }

}
