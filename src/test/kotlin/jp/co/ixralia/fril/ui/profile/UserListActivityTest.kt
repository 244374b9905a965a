/*
 * Checks the follower list opened for user 7. It must list the users who follow 7, with the image
 * URL for a follower whose profile image is stored. A follow tap while signed out must open
 * registration and leave the stub's follows and the rows unchanged. Follows are given as id,
 * follower and followee, so users 8 and 9 follow 7, while 7 following 9 is not part of 7's
 * followers.
 */
package jp.co.ixralia.fril.ui.profile

import android.os.Looper
import app.brands2.FeedViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class UserListActivityTest {
    private val stub = ApiStubServer.start().apply {
        listOf(7 to "hanako", 8 to "taro", 9 to "jiro").forEach { (id, name) -> profiles.users[id] = ProfileEndpoints.User(id, name) }
        // Only user 9 has a stored image, so only jiro's row should carry an image URL.
        profileEdits.profileImages[9] = byteArrayOf(1)
    }
    private val follows = stub.follows.apply {
        follows += FollowEndpoints.Follow(1, 8, 7)
        follows += FollowEndpoints.Follow(2, 9, 7)
        follows += FollowEndpoints.Follow(3, 7, 9)
    }

    init { stub.serveTheApp() }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun showsTheFollowersOfTheUserThatTheProfileOpens() {
        // The profile's follower count opens the list with the user and the follower type.
        val intent = UserListActivity.IntentFactory.createFollowerIntent(RuntimeEnvironment.getApplication(), 7)
        val activity = Robolectric.buildActivity(UserListActivity::class.java, intent).setup().get()
        // Waits for the load to leave Fetching; the next line then checks that it ended in Fetched
        // and not in another state.
        waitFor { activity.viewModel.loadState.value != FeedViewModel.LoadState.Fetching }

        assertEquals(FeedViewModel.LoadState.Fetched, activity.viewModel.loadState.value)
        // Jiro (9) is expected before taro (8).
        assertEquals(listOf("jiro", "taro"), activity.viewModel.items.map { it.user.screenName })
        // A follower with a stored profile image shows it.
        assertEquals(stub.profileEdits.imageUrl(stub.baseUrl, "user", 9), activity.viewModel.items[0].user.profileImageUrl)
        assertEquals(activity.getString(jp.co.ixralia.fril.R.string.follower_list_title), activity.title)
    }

    @Test
    fun aFollowTapWhileSignedOutOpensRegistrationAndFollowsNobody() {
        val intent = UserListActivity.IntentFactory.createFollowerIntent(RuntimeEnvironment.getApplication(), 7)
        val activity = Robolectric.buildActivity(UserListActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.loadState.value == FeedViewModel.LoadState.Fetched }

        // The first argument 1 matches the index of the row passed, which is taro's.
        UserListDispatchReference(activity)(UserListAction.FollowClick(1, activity.viewModel.items[1]))
        // Runs the main looper's pending work, so the started activity is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("jp.co.ixralia.fril.ui.auth.StartRegistrationActivity", started.component?.className)
        // Still the three seeded follows: the signed-out tap sent nothing.
        assertEquals(3, follows.follows.size)
        // No row is left disabled or marked as following after the tap.
        assertTrue(activity.viewModel.items.all { it.enabled && !it.user.isFollowing })
    }
}
