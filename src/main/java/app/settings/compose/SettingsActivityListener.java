package app.settings.compose;

import jp.co.ixralia.fril.ui.settings.SettingsActivity;

public final class SettingsActivityListener implements g.b_2 {
    public final SettingsInjectableActivity activity;

    public SettingsActivityListener(SettingsInjectableActivity activity) {
        this.activity = activity;
    }

    /**
     * The injected flag makes this one-shot, so repeated context callbacks call
     * onSettingsActivityReady only once.
     */
    @Override
    public final void a(e.j_2 context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((SettingsActivityCallback) this.activity.f()).onSettingsActivityReady((SettingsActivity) this.activity);
        }
    }
}
