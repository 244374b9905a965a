package ly.img.android.pesdk.ui.panels;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class LegacyObviLixStackRunnable extends ThreadUtils.MainThreadRunnable {
    public final StateEventSetImpl stateSet;
    public final LegacyObviLixOptionToolPanel panel;

    public LegacyObviLixStackRunnable(final StateEventSetImpl stateSet, final LegacyObviLixOptionToolPanel panel) {
        this.stateSet = stateSet;
        this.panel = panel;
    }

    @Override
    public final void run() {
        // Passes the shared static handler instead of making a new one for each run.
        LegacyObviLixVisibilityCall toolStackCall = PanelEventRegistry.toolStackCall;
        // Defers the tool stack handling by 30 for this panel, rather than calling it inline.
        stateSet.scheduleEvent(30, panel, toolStackCall);
    }
}
