/*
 * Runs once the activity's context is available and hands the activity to the generated component
 * through onSettingsActivityReady.
 */
package app.settings.compose;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.settings.SettingsActivity;

public final class SettingsActivityListener implements OnContextAvailableListener {
    public final SettingsInjectableActivity activity;

    public SettingsActivityListener(SettingsInjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag limits the callback to one run per activity instance. The casts
        // require the component to implement SettingsActivityCallback and the activity to be a
        // SettingsActivity, or a ClassCastException is thrown.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((SettingsActivityCallback) this.activity.generatedComponent()).onSettingsActivityReady((SettingsActivity) this.activity);
        }
    }
}
