/*
 * Wraps activity.finish as a no-argument function for back navigation.
 */
package jp.co.ixralia.fril.ui.mylist

class FollowingUserListFinishRef(private val activity: FollowingUserListActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
