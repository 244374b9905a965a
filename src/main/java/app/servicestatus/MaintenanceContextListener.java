/*
 * Performs the maintenance activity's one-time injection step the first time its context becomes
 * available, using the injected flag on MaintenanceActivityBase.
 */
package app.servicestatus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.servicestatus.MaintenanceActivity;

public final class MaintenanceContextListener implements OnContextAvailableListener {
    public final MaintenanceActivityBase arg$1;

    public MaintenanceContextListener(MaintenanceActivityBase maintenanceActivityBase) {
        this.arg$1 = maintenanceActivityBase;
    }

    @Override // contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context activityResult) {
        MaintenanceActivityBase maintenanceActivityBase = this.arg$1;
        if (!maintenanceActivityBase.injected) {
            // Marked before fetching the component, so later callbacks skip everything.
            maintenanceActivityBase.injected = true;
            // Throws ClassCastException if the component is not a MaintenanceEntryPoint or the
            // activity is not a MaintenanceActivity.
            MaintenanceEntryPoint entryPoint = (MaintenanceEntryPoint) maintenanceActivityBase.generatedComponent();
            MaintenanceActivity maintenanceActivity = (MaintenanceActivity) maintenanceActivityBase;
            entryPoint.getClass();
        }
    }
}
