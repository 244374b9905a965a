/*
 * Performs the one-time injection step for AppUpdateActivityBase when its context becomes
 * available, guarded by the activity's injected flag.
 */
package app.servicestatus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.servicestatus.AppUpdateActivity;

public final class AppUpdateContextListener implements OnContextAvailableListener {
    public final AppUpdateActivityBase arg$1;

    public AppUpdateContextListener(AppUpdateActivityBase appUpdateActivityBase) {
        this.arg$1 = appUpdateActivityBase;
    }

    @Override // contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context activityResult) {
        AppUpdateActivityBase appUpdateActivityBase = this.arg$1;
        if (!appUpdateActivityBase.injected) {
            // The flag is set before the component is fetched, so a repeated callback returns
            // without doing anything.
            appUpdateActivityBase.injected = true;
            // Both casts throw ClassCastException if the component or the activity is not of the
            // expected type.
            AppUpdateActivity_GeneratedInjector injector = (AppUpdateActivity_GeneratedInjector) appUpdateActivityBase.generatedComponent();
            AppUpdateActivity appUpdateActivity = (AppUpdateActivity) appUpdateActivityBase;
            injector.getClass();
        }
    }
}
