/*
 * Context-available listener that performs the one-time injection step for an InjectableActivity:
 * the injected flag makes later callbacks do nothing, and the first one builds the generated
 * component through the activity's lazily created component manager.
 */
package injection;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.likeitemlist.LikedItemListActivity;

public final class ComponentListener implements OnContextAvailableListener {
    public final InjectableActivity activityInjector;

    public ComponentListener(InjectableActivity injectableActivity) {
        this.activityInjector = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activityInjector;

        if (!injectableActivity.injected) {
            // The flag is set before the casts, so a ClassCastException from either still leaves
            // injection marked done.
            injectableActivity.injected = true;
            // The component and activity are only resolved; injection does no further work.
            CommentListActivityComponent likedItemListActivityComponent = (CommentListActivityComponent) injectableActivity.generatedComponent();
            LikedItemListActivity activity = (LikedItemListActivity) injectableActivity;
        }
    }
}
