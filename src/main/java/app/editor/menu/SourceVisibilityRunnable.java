package app.editor.menu;

import android.view.View;

import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.editor.state.StateEventSetImpl;

/**
 * Main-thread task that hides the StateMenuTextView while the load state is BROKEN.
 */
public final class SourceVisibilityRunnable extends ThreadUtils.MainThreadRunnable {
    public final StateMenuTextView screen;
    public final StateEventSetImpl stateEvents;

    public SourceVisibilityRunnable(StateMenuTextView maintenanceScreenState, StateEventSetImpl stateEventSetImpl) {
        this.screen = maintenanceScreenState;
        this.stateEvents = stateEventSetImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A broken load makes the screen INVISIBLE, so it keeps layout space instead
        // of collapsing it.
        this.screen.setVisibility(this.stateEvents.getState(LoadState.class).getSourceType() == LoadState.SourceType.BROKEN ? View.INVISIBLE : View.VISIBLE);
    }
}
