/*
 * Writes settingRepository straight into an EmailReceptionSettingActivity's field from outside the
 * activity, with no null check on either argument.
 */
package app.settings.compose;

import app.host.config.ServerEnvHeaderProvider;
import jp.co.ixralia.fril.ui.settings.EmailReceptionSettingActivity;

public final class EmailReceptionFieldSetter {
    public static void setActivityField(final EmailReceptionSettingActivity activity, final ServerEnvHeaderProvider settingRepository) {
        activity.settingRepository = settingRepository;
    }
}
