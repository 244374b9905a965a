/*
 * Performs one-time injection for the following-user list activity when its context becomes
 * available. The owner's injected flag makes any later call return early.
 */
package mylist;

import android.content.Context;

import jp.co.ixralia.fril.ui.mylist.FollowingUserListActivity;

public final class FollowingUserListActivityListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final FollowingUserListActivityBase owner;

    public FollowingUserListActivityListener(FollowingUserListActivityBase followingUserListActivityBase) {
        this.owner = followingUserListActivityBase;
    }

    @Override // contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        FollowingUserListActivityBase followingUserListActivityBase = this.owner;
        if (followingUserListActivityBase.injected) {
            return;
        }
        followingUserListActivityBase.injected = true;
        // Casts the component to the entry point; the next cast checks that the owner is the
        // concrete list activity.
        FollowingUserListEntryPoint entryPoint = (FollowingUserListEntryPoint) followingUserListActivityBase.generatedComponent();
        FollowingUserListActivity activity = (FollowingUserListActivity) followingUserListActivityBase;
        // getClass dereferences the entry point, so a null component fails here.
        entryPoint.getClass();
    }
}
