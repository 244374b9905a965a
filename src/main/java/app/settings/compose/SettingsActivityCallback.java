/*
 * A single-method callback that receives a SettingsActivity.
 */
package app.settings.compose;

import jp.co.ixralia.fril.ui.settings.SettingsActivity;

public interface SettingsActivityCallback {
    void onSettingsActivityReady(SettingsActivity settingsActivity);
}
