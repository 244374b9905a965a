/*
 * Performs member injection for a RankingDetailActivity when its context becomes available, using
 * the component exposed by its InjectingActivity owner.
 */
package app.search.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.search.RankingDetailActivity;

public final class RankingDetailInjectListener implements OnContextAvailableListener {
    public final InjectingActivity owner;

    public RankingDetailInjectListener(InjectingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectingActivity activity = owner;
        // The flag is set before injecting, so any later callback returns here and injection runs
        // at most once per owner.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        // The component injects the activity's members.
        Object raw = activity.generatedComponent();
        // If the component does not implement this injector or the owner is not a
        // RankingDetailActivity, the casts throw ClassCastException.
        RankingDetailActivityInjector component = (RankingDetailActivityInjector) raw;
        RankingDetailActivity detailActivity = (RankingDetailActivity) activity;
        component.injectRankingDetailActivity(detailActivity);
    }
}
