/*
 * Injects the owning activity once its context becomes available. The activity's injected flag
 * turns every later callback into a no-op. The first callback hands the activity, cast to
 * SearchResultActivity, to the activity's generated component, cast to SearchResultCallback.
 */
package app.search.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.search.SearchResultActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final ComponentInjectingActivity activity;

    public ActivityContextListener(ComponentInjectingActivity componentInjectingActivity) {
        this.activity = componentInjectingActivity;
    }

    @Override
    public final void onContextAvailable(Context activityResult) {
        ComponentInjectingActivity componentInjectingActivity = this.activity;
        if (componentInjectingActivity.injected) {
            return;
        }
        // The flag is set before the hand-off, so later callbacks return early even if that call
        // throws. Both casts assume a SearchResultActivity whose component implements
        // SearchResultCallback; anything else throws ClassCastException.
        componentInjectingActivity.injected = true;
        ((SearchResultCallback) componentInjectingActivity.generatedComponent()).onSearchResult((SearchResultActivity) componentInjectingActivity);
    }
}
