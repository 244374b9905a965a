/*
 * Drives ProfileActivity and its view model against the stub server. The tests cover item paging
 * with the sold-out filter, following as a signed-in user and as a guest, the title and counts
 * reached through a user link, and the block, unblock and report menu. They also cover edits sent
 * on the app's event bus while the screen is stopped, and an item like that the server refuses.
 * The stub holds user 7 with three followers and items 1 (user 7) and 2 (user 8). Signed-in tests
 * save an Authentication for user 20 through the app component before building the activity, and
 * each test waits on view-model state before comparing it with the stub's records.
 */
package jp.co.ixralia.fril.ui.profile

import android.content.DialogInterface
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.UserIntentFactory
import app.component.AppComponent
import dagger.hilt.EntryPoints
import editevents.EditEvent
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.setting.PostInquiryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiStubServer
import stubs.api.BlockEndpoints
import stubs.api.FollowEndpoints
import stubs.api.ProfileEndpoints
import profile.ProfileMenuType
import profile.SalesFilter
import testing.serveTheApp
import user.Authentication
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private val stub = ApiStubServer.start().apply {
        profiles.users[7] = ProfileEndpoints.User(7, "hanako", shopName = "Hanako's shop", followersCount = 3)
        items[1L] = ApiStubServer.Item(1L, 7, "Scarf", 1200, 1, "h1")
        items[2L] = ApiStubServer.Item(2L, 8, "Hat", 900, 1, "h2")
    }

    init {
        // The app's host setting points its API at the stand-in; the app graph injects the screen.
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun theSoldOutFilterAndTheNextPagesLoadFromTheServer() {
        // One item per page, so each loadNextPage should add exactly one item. Item 2 belongs to
        // user 8 and never shows here.
        stub.userItems.pageSize = 1
        stub.items[3L] = ApiStubServer.Item(3L, 7, "Coat", 4800, 0, "h3")
        stub.items[4L] = ApiStubServer.Item(4L, 7, "Belt", 300, 0, "h4")
        val intent = ProfileActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 7)
        val viewModel = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get().viewModel
        // Waits for the first page and for isLoading to clear before asking for the next page.
        waitFor { viewModel.items.isNotEmpty() && !viewModel.shopInfoState.value.isLoading }
        viewModel.loadNextPage()
        waitFor { viewModel.items.size == 2 && !viewModel.shopInfoState.value.isLoading }
        // Only the two items that are not sold out show by default, and the test expects the
        // higher id first.
        assertEquals(listOf(4L, 3L), viewModel.items.map { it.itemId })
        // The last page is in: no further request.
        viewModel.loadNextPage()
        // Checked at once, with no wait, so it catches the call itself raising isLoading.
        assertFalse(viewModel.shopInfoState.value.isLoading)

        // Switching to ALL sets isIncludingSoldOut and reloads from the first page, so the list
        // drops back to one item before the pages are walked again.
        FilterTypeHandler(viewModel)(SalesFilter.ALL)
        assertTrue(viewModel.filterState.value.isIncludingSoldOut)
        waitFor { viewModel.items.size == 1 && !viewModel.shopInfoState.value.isLoading }
        viewModel.loadNextPage()
        waitFor { viewModel.items.size == 2 && !viewModel.shopInfoState.value.isLoading }
        viewModel.loadNextPage()
        waitFor { viewModel.items.size == 3 && !viewModel.shopInfoState.value.isLoading }
        // Trace with page size 1: the first page gives [4], then [4, 3], then the sold-out item 1
        // gives [4, 3, 1].
        assertEquals(listOf(4L, 3L, 1L), viewModel.items.map { it.itemId })
    }

    @Test
    fun theFollowButtonFollowsAndUnfollowsTheUser() {
        stub.reviews.currentUserId = 20
        stub.profiles.users[20] = ProfileEndpoints.User(20, "taro")
        // Signs user 20 in before the activity is built, so the profile loads for a signed-in
        // viewer.
        EntryPoints.get(RuntimeEnvironment.getApplication(), AppComponent::class.java).userAuthenticationStoreProvider.get().save(Authentication("token", 20, null))
        val intent = ProfileActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 7)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val viewModel = activity.viewModel
        waitFor { viewModel.followButtonState.value.isVisible }

        viewModel.onFollowButtonClicked(true)
        // Following moves the follower count from 3 to 4.
        waitFor { viewModel.followButtonState.value.isFollowing && viewModel.profile!!.follow.followerNum == 4 }
        // The stub assigns the follow's id, so the id is read back and the real check is the pair:
        // user 20 follows user 7.
        assertEquals(listOf(FollowEndpoints.Follow(stub.follows.follows[0].id, 20, 7)), stub.follows.follows)

        viewModel.onFollowButtonClicked(false)
        // Also waits for isProcessing to clear, so the count read next is the settled one.
        waitFor { !viewModel.followButtonState.value.isFollowing && !viewModel.followButtonState.value.isProcessing }
        // Unfollowing brings the count back from 4 to 3, and the stub no longer holds the follow.
        assertEquals(3, viewModel.profile!!.follow.followerNum)
        assertTrue(stub.follows.follows.isEmpty())
    }

    @Test
    fun aGuestsFollowTapOpensRegistrationAndSendsNoFollow() {
        stub.reviews.currentUserId = 20
        // No Authentication is saved in this test, so the profile is opened signed out.
        val intent = ProfileActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 7)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.followButtonState.value.isVisible }

        activity.viewModel.onFollowButtonClicked(true)
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity below still
        // returns it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // Registration is compared by class name string, not by class reference.
        assertEquals("jp.co.ixralia.fril.ui.auth.StartRegistrationActivity", shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(stub.follows.follows.isEmpty())
        assertFalse(activity.viewModel.followButtonState.value.isFollowing)
    }

    @Test
    fun showsTheUserThatTheIntentNames() {
        // The user link opens the profile through the intent factory, as a tap on a user does.
        val intent = UserIntentFactory(RuntimeEnvironment.getApplication())(Uri.parse("fril://user/7"))
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.profile != null }

        // The activity title is the user's screen name.
        assertEquals("hanako", activity.title)
        val profile = activity.viewModel.profile!!
        assertEquals("Hanako's shop", profile.shopName)
        assertEquals(3, profile.follow.followerNum)
        // Only item 1 belongs to user 7, so the count is 1 even though that item is left out of
        // the default on-sale list.
        assertEquals(1, profile.itemsCount)
    }

    @Test
    fun theMenuBlocksTheUserOnceConfirmedUnblocksAndReports() {
        stub.reviews.currentUserId = 20
        stub.profiles.users[20] = ProfileEndpoints.User(20, "taro")
        EntryPoints.get(RuntimeEnvironment.getApplication(), AppComponent::class.java).userAuthenticationStoreProvider.get().save(Authentication("token", 20, null))
        val intent = ProfileActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 7)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val viewModel = activity.viewModel
        // Looks the entry up again on each call, so it reflects the menu state after every change;
        // first() throws if the type is missing.
        val entry = { type: ProfileMenuType -> viewModel.actionsState.value.listOfMenu.first { it.type == type } }
        waitFor { viewModel.profile != null }
        // The viewer is user 20, not 7, so the edit entry is hidden.
        assertFalse(entry(ProfileMenuType.EDIT).isVisible)

        // Blocking shows a confirmation dialog first; its positive button is what sends the block.
        ProfileMenuHandler(activity)(entry(ProfileMenuType.BLOCK))
        waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { viewModel.isBlocking }
        // The block is stored as viewer 20 blocking user 7.
        assertEquals(setOf(BlockEndpoints.Block(20, 7)), stub.blocks.blocks)
        // Once blocked, the same menu entry carries the cancel-blocking title.
        assertEquals(R.string.profile_cancel_dropdown_blocking_menu_item_text, entry(ProfileMenuType.BLOCK).titleResId)
        // Unblocking asks nothing.
        ProfileMenuHandler(activity)(entry(ProfileMenuType.BLOCK))
        waitFor { !viewModel.isBlocking }
        assertTrue(stub.blocks.blocks.isEmpty())

        // Reporting opens the inquiry form instead of calling the server.
        ProfileMenuHandler(activity)(entry(ProfileMenuType.REPORT))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PostInquiryActivity::class.java.name, started.component?.className)
        // The form receives requested_type_id with the value 9999.
        assertEquals(9999, started.getIntExtra("requested_type_id", 0))
    }

    @Test
    fun editsMadeOnOtherScreensReachTheProfileAlsoWhileItIsStopped() {
        // Names brand 5, so the brand event sent later resolves to "Fila".
        stub.favoriteBrands.brandNames[5] = "Fila"
        // Item 3 is the profile's only item, so deleting it should empty the list.
        stub.items[3L] = ApiStubServer.Item(3L, 7, "Coat", 4800, 0, "h3")
        val intent = ProfileActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 7)
        val controller = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFor { activity.viewModel.items.isNotEmpty() }
        // The screen is paused and stopped, so the events below arrive while it is not in the
        // foreground.
        controller.pause().stop()
        // Events sent on the app component's event repository, the same way an edit on another
        // screen would arrive.
        val bus = EntryPoints.get(RuntimeEnvironment.getApplication(), AppComponent::class.java).busEventRepository()

        bus.send(EditEvent.DeleteItem(3L))
        waitFor { activity.viewModel.items.isEmpty() }
        bus.send(EditEvent.EditProfile("hana", "new bio", "", "Hana's", false, false))
        // The event's shop name reaches the header state, and its bio reaches the brand list view
        // model's state.
        waitFor { activity.viewModel.headerState.value.shopName == "Hana's" }
        assertEquals("new bio", activity.brandListViewModel.getState().userBio)
        bus.send(EditEvent.JalleLix(listOf(5)))
        waitFor { activity.brandListViewModel.brandItems.map { it.name } == listOf("Fila") }
    }

    @Test
    fun theHeartLikesAnItemAndFlipsBackWhenTheServerRefuses() {
        // Item 3 belongs to user 7, so it is the first item in the list.
        stub.items[3L] = ApiStubServer.Item(3L, 7, "Coat", 4800, 0, "h3")
        EntryPoints.get(RuntimeEnvironment.getApplication(), AppComponent::class.java).userAuthenticationStoreProvider.get().save(Authentication("token", 20, null))
        val intent = ProfileActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 7)
        val viewModel = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get().viewModel
        waitFor { viewModel.items.isNotEmpty() }

        viewModel.onLikeClicked(viewModel.items[0])
        // The like is stored on the server under item id 3.
        waitFor { 3L in stub.likes }
        assertTrue(viewModel.items[0].liked)
        // The item is gone from the server: the unlike fails and the heart comes back.
        stub.items.remove(3L)
        viewModel.onLikeClicked(viewModel.items[0])
        // Checked without waiting: the heart turns off at once, before the server answers.
        assertFalse(viewModel.items[0].liked)
        // It turns back on once the failed unlike has been handled.
        waitFor { viewModel.items[0].liked }
    }
}
