/*
 * Resets the history on the calling thread. It empties the stack at index 0, sets that stack's
 * current index back to 0, clears the initial entry's settings and then dispatches the
 * history-created event.
 */
package accessors;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import calls.CallRegistry;

public final class HistoryResetCall implements CallRegistry.CallHandler {
    @Override // calls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSet, Object obj, boolean forceSync) {
        HistoryState state = (HistoryState) obj;
        state.historyStacks.get(0).clear();
        state.currentIndices.put(0, 0);
        state.initialEntry.getSettingsMap().clear();
        state.dispatchEvent("HistoryState.HISTORY_CREATED", false);
    }
}
