/*
 * Context-available listener that, once per InjectableActivity instance, reports the notification
 * settings activity to its generated component through onNotificationSettingsOpened.
 */
package app.settings.compose;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.settings.NotificationSettingActivity;

public final /* synthetic */ class NotificationSettingInjector implements OnContextAvailableListener {
    public final /* synthetic */ InjectableActivity activity;

    public /* synthetic */ NotificationSettingInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // The flag is set before the call, so a later context notification does nothing even if
        // that call threw; the activity must be a NotificationSettingActivity and the component a
        // NotificationSettingsCallback for the casts.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((NotificationSettingsCallback) injectableActivity.generatedComponent()).onNotificationSettingsOpened((NotificationSettingActivity) injectableActivity);
        }
    }
}
