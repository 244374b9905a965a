/*
 * Injects the recently viewed item list activity once, when its context becomes available. The
 * owner's injected flag is set before the component is touched, so repeated callbacks return
 * immediately.
 */
package mylist;

import android.content.Context;

import jp.co.ixralia.fril.ui.mylist.RecentlyViewedItemListActivity;

public final class RecentlyViewedItemListListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final RecentlyViewedItemListActivityBase owner;

    public RecentlyViewedItemListListener(RecentlyViewedItemListActivityBase recentlyViewedItemListActivityBase) {
        this.owner = recentlyViewedItemListActivityBase;
    }

    @Override // contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        RecentlyViewedItemListActivityBase recentlyViewedItemListActivityBase = this.owner;
        if (recentlyViewedItemListActivityBase.injected) {
            return;
        }
        recentlyViewedItemListActivityBase.injected = true;
        // The component must implement the entry point, and the owner must be the concrete
        // activity, or these casts throw.
        RecentlyViewedItemListEntryPoint entryPoint = (RecentlyViewedItemListEntryPoint) recentlyViewedItemListActivityBase.generatedComponent();
        RecentlyViewedItemListActivity activity = (RecentlyViewedItemListActivity) recentlyViewedItemListActivityBase;
        // Calling getClass forces a null check on the entry point.
        entryPoint.getClass();
    }
}
