/*
 * Tests the following-users screen in Robolectric against an API server where user 7, the current
 * user, follows users 8 and 9. It reads FollowViewModel's list rows and checks the order, profile
 * image urls and each row's items. Events then go through a FollowActionHandler: an unfollow is
 * checked in the row state and on the server, then a name tap must open the profile.
 */
package jp.co.ixralia.fril.ui.mylist

import androidx.lifecycle.ViewModelProvider
import app.follow.FollowActionHandler
import app.follow.FollowViewModel
import app.follow.UserListEvent
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.FollowEndpoints
import stubs.api.ProfileEndpoints
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class FollowingUserListActivityTest {
    private val stub = ApiStubServer.start().apply {
        listOf(7 to "hanako", 8 to "taro", 9 to "jiro").forEach { (id, name) -> profiles.users[id] = ProfileEndpoints.User(id, name) }
        // Item 1 belongs to user 9, so it is the one item listed in jiro's row.
        items[1L] = ApiStubServer.Item(1, 9, "red bag", 1000, 0, "h1")
        reviews.currentUserId = 7
        // Only user 9 has a profile image, so jiro's row expects the server's image url and taro's
        // an empty string.
        profileEdits.profileImages[9] = byteArrayOf(1)
        follows.follows += FollowEndpoints.Follow(1, 7, 8)
        follows.follows += FollowEndpoints.Follow(2, 7, 9)
    }

    init { stub.serveTheApp() }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun listsTheFollowedUsersUnfollowsOneAndOpensAProfile() {
        val intent = FollowingUserListActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FollowingUserListActivity::class.java, intent).setup().get()
        // FollowViewModel.Factory is passed so the provider can create or return the activity's
        // instance.
        val viewModel = ViewModelProvider(activity, FollowViewModel.Factory)[FollowViewModel::class.java]
        val users = viewModel.viewState.listItems
        waitFor { users.size == 2 }
        assertEquals(listOf(stub.profileEdits.imageUrl(stub.baseUrl, "user", 9), ""), users.map { it.profileImageUrl })
        // jiro, followed second, comes before taro, the reverse of the follow ids.
        assertEquals(listOf("jiro", "taro"), users.map { it.screenName })
        assertEquals(listOf(1L), users[0].items.items.map { (it as mylist.model.MyListItem).itemId })

        // The follow button of a row unfollows that user on the server.
        val handler = FollowActionHandler(activity::finish, viewModel)
        // Row 0, jiro, with false asks to unfollow.
        handler(UserListEvent.FollowChange(0, users[0], false))
        // isFollowUpdating turns false once the request is done; only then is isFollowing checked.
        waitFor { !users[0].isFollowUpdating.value }
        assertEquals(false, users[0].isFollowing.value)
        // Only the follow of user 8 is left on the server.
        assertEquals(listOf(8), stub.follows.follows.map { it.followee })

        // A user's name opens that user's profile.
        handler(UserListEvent.UserClick(1, users[1]))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component?.className)
    }
}
