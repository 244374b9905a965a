package app.point.history;

import activity.ActivityResult;

import contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.point.PointMonthListActivity;

/**
 * Injects the month list activity once, when its context first becomes available.
 */
public final class PointMonthListInjectListener implements OnContextAvailableListener {
    public final PointMonthListActivityBase owner;

    public PointMonthListInjectListener(PointMonthListActivityBase pointMonthListActivityBase) {
        this.owner = pointMonthListActivityBase;
    }

    @Override
    public final void onContextAvailable(ActivityResult activityResult) {
        PointMonthListActivityBase pointMonthListActivityBase = this.owner;
        // Guarded so injection runs only once for this activity instance.
        if (!pointMonthListActivityBase.injected) {
            pointMonthListActivityBase.injected = true;
            // member injection through the generated component
            PointEventListener component = (PointEventListener) pointMonthListActivityBase.generatedComponent();
            PointMonthListActivity pointMonthListActivity = (PointMonthListActivity) pointMonthListActivityBase;
            component.getClass();
        }
    }
}
