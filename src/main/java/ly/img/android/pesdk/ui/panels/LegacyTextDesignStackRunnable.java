package ly.img.android.pesdk.ui.panels;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class LegacyTextDesignStackRunnable extends ThreadUtils.MainThreadRunnable {
    public final StateEventSetImpl stateSet;
    public final LegacyTextDesignOptionToolPanel panel;

    public LegacyTextDesignStackRunnable(final StateEventSetImpl stateSet, final LegacyTextDesignOptionToolPanel panel) {
        this.stateSet = stateSet;
        this.panel = panel;
    }

    @Override
    public final void run() {
        // Passes the shared static handler instead of making a new one for each run.
        LegacyTextDesignVisibilityCall toolStackCall = PanelEventRegistry.toolStackCall;
        // Defers the tool stack handling by 30 for this panel, rather than calling it inline.
        stateSet.scheduleEvent(30, panel, toolStackCall);
    }
}
