/*
 * Performs member injection for a DetailSearchActivity when its context becomes available, through
 * the component provided by DetailSearchBaseActivity.
 */
package app.search.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.search.DetailSearchActivity;

public final class DetailSearchInjectListener implements OnContextAvailableListener {
    public final DetailSearchBaseActivity owner;

    public DetailSearchInjectListener(DetailSearchBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        DetailSearchBaseActivity dba = owner;
        // Because the flag is set before injection, any repeated callback returns here and
        // injection is not run a second time.
        if (dba.injected) {
            return;
        }
        dba.injected = true;
        // The component injects the activity's members.
        Object raw = dba.generatedComponent();
        // A component or owner of another type makes these casts throw ClassCastException.
        DetailSearchActivityInjector component = (DetailSearchActivityInjector) raw;
        DetailSearchActivity activity = (DetailSearchActivity) dba;
        component.injectDetailSearchActivity(activity);
    }
}
