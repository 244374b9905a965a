/*
 * Main-thread task that CancelButtonToolCall posts during init; on run it queues event 30 for the
 * held CancelButton with the shared CancelButtonUpdater, the handler that sets the button's
 * visibility.
 */
package app.editor.menu;

import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.editor.state.StateEventSetImpl;

public final class CancelButtonDispatchRunnable extends ThreadUtils.MainThreadRunnable {
    public final CancelButton button;
    public final StateEventSetImpl stateEvents;

    public CancelButtonDispatchRunnable(StateEventSetImpl stateEventSetImpl, CancelButton cancelButton) {
        this.stateEvents = stateEventSetImpl;
        this.button = cancelButton;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.stateEvents.scheduleEvent(30, this.button, CancelButtonCalls.cancelButtonDispatch);
    }
}
