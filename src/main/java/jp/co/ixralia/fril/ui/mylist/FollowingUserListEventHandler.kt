/*
 * Turns follow-screen events into navigation from the given activity. An item event builds an item
 * detail intent by hand, with the id wrapped in ItemId. A profile event opens the profile screen
 * through its intent factory.
 */
package jp.co.ixralia.fril.ui.mylist

import android.content.Intent
import app.itemdetail.ItemId
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import app.follow.ScrollEvent as FollowingUserListScreenEvent
import jp.co.ixralia.fril.ui.profile.ProfileActivity

class FollowingUserListEventHandler(private val activity: FollowingUserListActivity) : (FollowingUserListScreenEvent) -> Unit {
    override fun invoke(event: FollowingUserListScreenEvent) {
        // Inside with, this is the activity, which serves as the Context and the receiver of
        // startActivity.
        with(activity) {
            when (event) {
                is FollowingUserListScreenEvent.OpenItemDetail -> {
                    val itemId = event.itemId
                    val intent = Intent(this, ItemDetailActivity::class.java).apply {
                        putExtra("item_id", ItemId(itemId))
                        // The casts pick the String overload of putExtra, so referer and rtg are
                        // present as null strings.
                        putExtra("referer", null as String?)
                        putExtra("rtg", null as String?)
                    }
                    startActivity(intent)
                }
                is FollowingUserListScreenEvent.OpenProfile -> {
                    // The event user id is passed as the profile argument, so it must be whatever
                    // the profile intent expects.
                    startActivity(ProfileActivity.IntentFactory.createIntent(this, event.userId))
                }
            }
        }
    }
}
