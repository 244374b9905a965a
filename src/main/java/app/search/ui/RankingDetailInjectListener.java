package app.search.ui;

import base.ActivityResult;
import listeners.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.search.RankingDetailActivity;

/**
 * Runs once when the context becomes available, guarded by the owner's injected flag.
 */
public final class RankingDetailInjectListener implements OnContextAvailableListener {
    public final InjectingActivity owner;

    public RankingDetailInjectListener(InjectingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(ActivityResult context) {
        InjectingActivity activity = owner;
        if (activity.injected) {
            return;
        }
        // Set before the lookup, so a failed cast is not retried on a later callback.
        activity.injected = true;
        // Only checks the component and the activity type; no members are injected here.
        Object raw = activity.generatedComponent();
        // Throws ClassCastException if the component or the activity has another type.
        RankingDetailComponent component = (RankingDetailComponent) raw;
        RankingDetailActivity detailActivity = (RankingDetailActivity) activity;
        component.getClass();
    }
}
