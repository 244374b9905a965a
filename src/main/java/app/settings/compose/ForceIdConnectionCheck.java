/*
 * Reports whether the activity was started with a boolean extra that asks to force opening the ID
 * connection screen.
 */
package app.settings.compose;

import android.content.Intent;

import jp.co.ixralia.fril.ui.settings.SettingsActivity;

import kotlin.jvm.functions.Function0;

public final class ForceIdConnectionCheck implements Function0<Boolean> {
    public final SettingsActivity activity;

    public ForceIdConnectionCheck(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final Boolean invoke() {
        int i = SettingsActivity.REQUEST_CODE;
        Intent intent = this.activity.getIntent();
        // Returns false when the extra is absent. getIntent gives the intent that started the
        // activity, or the one last set with setIntent.
        return Boolean.valueOf(intent.getBooleanExtra("force_open_rakuten_id_connection", false));
    }
}
