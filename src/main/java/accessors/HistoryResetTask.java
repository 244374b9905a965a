/*
 * Main-thread runnable that does the same history reset as the load-source handler. It empties
 * stack 0, zeroes its current index, clears the initial entry's settings and dispatches the
 * history-created event.
 */
package accessors;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class HistoryResetTask extends ThreadUtils.MainThreadRunnable {
    public final HistoryState historyState;

    public HistoryResetTask(HistoryState historyState) {
        this.historyState = historyState;
    }

    @Override
    public final void run() {
        HistoryState state = this.historyState;
        state.historyStacks.get(0).clear();
        state.currentIndices.put(0, 0);
        state.initialEntry.getSettingsMap().clear();
        state.dispatchEvent("HistoryState.HISTORY_CREATED", false);
    }
}
