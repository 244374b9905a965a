/*
 * Main-thread task that hands its panel back to the event set, so the panel reaches
 * StateCallRegistry's shared call target through a scheduled event.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;
import app.editor.state.StateEventSetImpl;

public final class CallDispatchRunnable extends ThreadUtils.MainThreadRunnable {

    public final StateEventSetImpl eventSet;
    public final MenuToolPanel panel;

    public CallDispatchRunnable(StateEventSetImpl eventSet, MenuToolPanel panel) {
        this.eventSet = eventSet;
        this.panel = panel;
    }

    @Override
    public void run() {
        // The panel and StateCallRegistry.callTarget are passed, with event code 30, to the event
        // set's scheduler.
        eventSet.scheduleEvent(30, panel, StateCallRegistry.callTarget);
    }

}
