package ly.img.android.pesdk.ui.panels;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Runs on the main thread, because updateHistoryOptions changes views.
 */
public final class LegacyTextDesignHistoryRunnable extends ThreadUtils.MainThreadRunnable {
    public final LegacyTextDesignOptionToolPanel panel;
    public final StateEventSetImpl stateSet;

    public LegacyTextDesignHistoryRunnable(final StateEventSetImpl stateSet, final LegacyTextDesignOptionToolPanel panel) {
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
