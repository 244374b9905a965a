/*
 * Opens the profile screen of the clicked user, passing only the item's user id to the intent
 * factory.
 */
package profile

import app.brands2.FeedViewModel
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.profile.UserListActivity

class UserItemClickHandler(private val activity: UserListActivity) : (FeedViewModel.UserItem) -> Unit {
    override fun invoke(item: FeedViewModel.UserItem) {
        activity.run {
            startActivity(ProfileActivity.IntentFactory.createIntent(this, item.userId))
        }
    }
}
