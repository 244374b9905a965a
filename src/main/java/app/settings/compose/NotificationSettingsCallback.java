/*
 * A single-method callback that receives a NotificationSettingActivity.
 */
package app.settings.compose;

import jp.co.ixralia.fril.ui.settings.NotificationSettingActivity;

public interface NotificationSettingsCallback {
    void onNotificationSettingsOpened(NotificationSettingActivity notificationSettingActivity);
}
