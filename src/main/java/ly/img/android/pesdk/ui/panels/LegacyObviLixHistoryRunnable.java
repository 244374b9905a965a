package ly.img.android.pesdk.ui.panels;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Runs on the main thread, because updateHistoryOptions changes views.
 */
public final class LegacyObviLixHistoryRunnable extends ThreadUtils.MainThreadRunnable {
    public final LegacyObviLixOptionToolPanel panel;
    public final StateEventSetImpl stateSet;

    public LegacyObviLixHistoryRunnable(final StateEventSetImpl stateSet, final LegacyObviLixOptionToolPanel panel) {
        this.panel = panel;
        this.stateSet = stateSet;
    }

    @Override
    public final void run() {
        // Reads the history state when the runnable runs, not when it is created, so the newest
        // state is used.
        HistoryState history = stateSet.getState(HistoryState.class);
        panel.updateHistoryOptions(history);
    }
}
