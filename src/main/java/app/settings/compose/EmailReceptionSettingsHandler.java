/*
 * Callback contract: one method that takes an EmailReceptionSettingActivity and returns nothing.
 */
package app.settings.compose;

import jp.co.ixralia.fril.ui.settings.EmailReceptionSettingActivity;

public interface EmailReceptionSettingsHandler {
    void handle(EmailReceptionSettingActivity emailReceptionSettingActivity);
}
