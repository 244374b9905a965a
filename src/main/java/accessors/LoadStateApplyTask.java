/*
 * Main-thread runnable that initialises the held transform settings from the load state. It looks
 * the load state up in the held event set only when it runs, so it uses the one in effect at that
 * point.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class LoadStateApplyTask extends ThreadUtils.MainThreadRunnable {
    public final TransformSettings settings;
    public final StateEventSetImpl stateEvent;

    public LoadStateApplyTask(TransformSettings transformSettings, StateEventSetImpl stateEventSet) {
        this.settings = transformSettings;
        this.stateEvent = stateEventSet;
    }

    @Override
    public final void run() {
        LoadState state = stateEvent.getState(LoadState.class);
        this.settings.initWithLoadState(state);
    }
}
