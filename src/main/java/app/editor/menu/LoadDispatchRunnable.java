package app.editor.menu;

import ly.img.android.pesdk.utils.ThreadUtils;

import app.editor.state.StateEventSetImpl;

/**
 * Main-thread task that queues the StateMenuTextView update under id 30 with the shared load
 * handler.
 */
public final class LoadDispatchRunnable extends ThreadUtils.MainThreadRunnable {
    public final StateMenuTextView screen;
    public final StateEventSetImpl stateEvents;

    public LoadDispatchRunnable(StateMenuTextView maintenanceScreenState, StateEventSetImpl stateEventSetImpl) {
        this.screen = maintenanceScreenState;
        this.stateEvents = stateEventSetImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.stateEvents.scheduleEvent(30, this.screen, LoadStateCalls.loadCall);
    }
}
