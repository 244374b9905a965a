package app.synoria

import app.auth.AuthenticationRepository
import app.component.AppComponent
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.start.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.NotificationEndpoints
import testing.serveTheApp
import user.Authentication
import testing.semanticsNodes
import testing.texts
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class TabsFragmentTest {
    private val stub = ApiStubServer.start()
    private val endpoints = stub.notifications.apply {
        pageSize = 2
        notifications["me"] = (1L..3L).map { NotificationEndpoints.Notification(it, 1, "Like $it", "", "https://example.test/$it", null) }.toMutableList()
        notifications["official"] = mutableListOf(NotificationEndpoints.Notification(9, 5, "News", "", null, null))
        restricted = true
    }

    init {
        testing.startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun theMainScreensNotificationsItemOpensAMembersUserTabWithItsFirstPageAndTheUnreadBadges() {
        testing.pauseMainScreenFrames()
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null))
            .setup().get()
        // The main screen's own count comes first (all unread).
        val unread = EntryPoints.get(app, AppComponent::class.java).unreadCountSourceProvider.get()
        waitFor { unread.value?.user == 3 }
        // The bottom navigation's notifications item replaces the home tabs with the notification tabs.
        main.binding.bottomNav.selectedItemId = R.id.navigation_notification
        waitFor { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is TabsFragment }
        val fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as TabsFragment
        val viewModel = androidx.lifecycle.ViewModelProvider(fragment)[NotificationViewModel::class.java]
        // The user tab's pages were seen (the first fills less than the screen, so its end asks for the
        // next one), so only the official notification stays unread.
        waitFor { viewModel.tabStates[0].notifications.size == 3 && viewModel.counts.user == 0 && viewModel.counts.official == 1 }

        assertEquals(listOf("3", "2", "1"), viewModel.tabStates[0].notifications.map { it.id })
        waitFor { viewModel.tabStates[2].notifications.map { it.id } == listOf("9") }
        assertEquals(1, viewModel.pageStates[2].badgeCount)
        // Each tab shows its kind's title; the official one has its unread badge (NotificationTabBadge).
        val titles = listOf(R.string.notification_category_user_title, R.string.notification_category_order_title, R.string.notification_category_official_title).map(app::getString)
        waitFor { texts(semanticsNodes(fragment.view)).let { it.containsAll(titles) && listOf(titles[2], "1") in it.windowed(2) } }
        // Its banners come on resume: the account is restricted, the mail is confirmed.
        waitFor { viewModel.tabStates[0].banners.isNotEmpty() }
        assertEquals(listOf(true, false), viewModel.tabStates[0].banners.map { it.isVisible })
    }
}
