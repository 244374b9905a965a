/*
 * Runs the one-time injection step of a GeneratedComponentActivity when its context becomes
 * available, and sets the activity's injected flag first so later callbacks skip the block.
 */
package app.campaign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.itemdetail.campaign.TelsaNoCampaignActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final GeneratedComponentActivity owner;

    public ActivityContextListener(GeneratedComponentActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        GeneratedComponentActivity activity = owner;
        // Injection runs only once per activity instance
        if (!activity.injected) {
            // The flag is set before the casts, so even if a cast throws, later context callbacks
            // skip this block.
            activity.injected = true;
            // Both casts throw ClassCastException if the component is not a
            // CampaignActivityInjector or the owner is not a TelsaNoCampaignActivity.
            CampaignActivityInjector injector = (CampaignActivityInjector) activity.generatedComponent();
            TelsaNoCampaignActivity act = (TelsaNoCampaignActivity) activity;
            injector.getClass();
        }
    }
}
