package app.search.ui;

import base.ActivityResult;
import listeners.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.search.DetailSearchActivity;

/**
 * Runs once when the context becomes available, guarded by the injected flag.
 */
public final class DetailSearchInjectListener implements OnContextAvailableListener {
    public final DetailSearchBaseActivity owner;

    public DetailSearchInjectListener(DetailSearchBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(ActivityResult context) {
        DetailSearchBaseActivity dba = owner;
        if (dba.injected) {
            return;
        }
        // Set before the lookup, so a failed cast is not retried on a later callback.
        dba.injected = true;
        // Only checks the component and the activity type; no members are injected here.
        Object raw = dba.generatedComponent();
        // Throws ClassCastException if the component or the activity has another type.
        ViewUtils component = (ViewUtils) raw;
        DetailSearchActivity activity = (DetailSearchActivity) dba;
        component.getClass();
    }
}
