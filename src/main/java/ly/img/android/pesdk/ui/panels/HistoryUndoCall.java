/*
 * Call handler, registered under the undo key in the main-thread map, that hands the current
 * history state to a text design option panel so it refreshes its history options.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.HistoryState;

public final class HistoryUndoCall implements CallRegistry.CallHandler {
    public HistoryUndoCall() {
    }

    @Override
    public final void call(StateEventSetImpl stateEvent, Object target, boolean isSynchron) {
        // The cast throws ClassCastException if the target is any other type.
        LegacyTextDesignOptionToolPanel panel = (LegacyTextDesignOptionToolPanel) target;
        HistoryState history = stateEvent.getState(HistoryState.class);
        panel.updateHistoryOptions(history);
    }
}
