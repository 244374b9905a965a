/*
 * Init handler for the history state. When the event set reports the load-source init state, it
 * queues a history reset on the main thread; otherwise it does nothing.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.ThreadUtils;
import calls.CallRegistry;

public final class HistoryResetTrigger implements CallRegistry.CallHandler {
    @Override // calls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        HistoryState state = (HistoryState) obj;
        if (stateEventSet.hasInitState("LoadSettings.SOURCE")) {
            ThreadUtils.runOnMainThread(new HistoryResetTask(state));
        }
    }
}
