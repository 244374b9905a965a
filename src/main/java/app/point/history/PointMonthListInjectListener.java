/*
 * Injection trigger for the point month list activity. The first context callback sets the owner's
 * injected flag, then casts the Hilt component to PointEventListener and the owner to
 * PointMonthListActivity; any later callback stops at the flag.
 */
package app.point.history;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.point.PointMonthListActivity;

public final class PointMonthListInjectListener implements OnContextAvailableListener {
    public final PointMonthListActivityBase owner;

    public PointMonthListInjectListener(PointMonthListActivityBase pointMonthListActivityBase) {
        this.owner = pointMonthListActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PointMonthListActivityBase pointMonthListActivityBase = this.owner;
        if (!pointMonthListActivityBase.injected) {
            // The flag is set before the casts, so if a cast throws, no later callback tries
            // again.
            pointMonthListActivityBase.injected = true;
            // member injection through the generated component
            PointEventListener component = (PointEventListener) pointMonthListActivityBase.generatedComponent();
            PointMonthListActivity pointMonthListActivity = (PointMonthListActivity) pointMonthListActivityBase;
            component.getClass();
        }
    }
}
