package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.backend.model.state.HistoryState;

/**
 * Forwards the history state from the event so the panel can refresh its undo and redo options.
 */
public final class LegacyTextDesignHistoryCall implements CallRegistry.CallHandler {
    @Override
    public final void call(StateEventSetImpl stateEvent, Object instance, boolean paramBoolean) {
        HistoryState historyState = stateEvent.getState(HistoryState.class);
        ((LegacyTextDesignOptionToolPanel) instance).updateHistoryOptions(historyState);
    }
}
