package mylist;

import base.ActivityResult;

import jp.co.ixralia.fril.ui.mylist.RecentlyViewedItemListActivity;

public final class RecentlyViewedItemListListener implements contextaware.OnContextAvailableListener {
    public final RecentlyViewedItemListActivityBase owner;

    public RecentlyViewedItemListListener(RecentlyViewedItemListActivityBase recentlyViewedItemListActivityBase) {
        this.owner = recentlyViewedItemListActivityBase;
    }

    @Override // contextaware.OnContextAvailableListener
    public final void onContextAvailable(ActivityResult context) {
        RecentlyViewedItemListActivityBase recentlyViewedItemListActivityBase = this.owner;
        if (recentlyViewedItemListActivityBase.injected) {
            return;
        }
        recentlyViewedItemListActivityBase.injected = true;
        RecentlyViewedItemListEntryPoint entryPoint = (RecentlyViewedItemListEntryPoint) recentlyViewedItemListActivityBase.generatedComponent();
        RecentlyViewedItemListActivity activity = (RecentlyViewedItemListActivity) recentlyViewedItemListActivityBase;
        // The getClass call only fails fast on a null entry point; no members are injected into
        // the activity.
        entryPoint.getClass();
    }
}
