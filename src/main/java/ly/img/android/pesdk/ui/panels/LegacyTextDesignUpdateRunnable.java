package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class LegacyTextDesignUpdateRunnable extends ThreadUtils.MainThreadRunnable {
    public final LegacyTextDesignOptionToolPanel panel;

    public LegacyTextDesignUpdateRunnable(final LegacyTextDesignOptionToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        // Refreshes the panel from the current state on the main thread.
        panel.updateStateOptions();
    }
}
