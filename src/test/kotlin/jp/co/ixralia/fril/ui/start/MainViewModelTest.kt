/*
 * Checks the main screen's unread count of official notifications for a guest and its reaction to
 * edit events. The unread source comes from the Hilt AppComponent entry point and is polled after
 * MainActivity is set up. Init blocks and the stub property run in source order: frames are
 * paused, the Facebook SDK starts, the stub starts, and then the app is served with web set.
 */
package jp.co.ixralia.fril.ui.start

import android.content.Intent
import androidx.preference.PreferenceManager
import app.component.AppComponent
import dagger.hilt.EntryPoints
import editevents.EditEvent
import jp.co.ixralia.fril.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStubServer
import stubs.api.NotificationEndpoints
import testing.serveTheApp
import testing.startFacebookSdk
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    init {
        testing.pauseMainScreenFrames()
    }

    init {
        startFacebookSdk()
    }

    private val stub = ApiStubServer.start()

    init { stub.serveTheApp(web = true) }

    @After
    fun stop() = stub.stop()

    @Test
    fun aGuestOpeningTheMainScreenGetsTheUnreadCountOfOfficialNotificationsAfterTheLastSeen() {
        val app = RuntimeEnvironment.getApplication()
        // Three official notifications with ids 1, 2 and 3.
        stub.notifications.notifications["official"] = (1L..3L).map {
            NotificationEndpoints.Notification(it, 1, "news $it", "message", null, null)
        }.toMutableList()
        // The last seen id is 1, so only ids 2 and 3 count: 2 unread. commit writes it before the
        // screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("latest_guest_notification_id", 1).commit()
        val unread = EntryPoints.get(app, AppComponent::class.java).unreadCountSourceProvider.get()

        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null)).setup().get()
        testing.waitFor { unread.value != null }

        assertEquals(2, unread.value?.official)
        // The screen registers the installation with the server, and keeps that it did.
        waitFor { kotlinx.coroutines.runBlocking { main.startViewModel.installationIdRepository.isFlagSet() } }
    }

    @Test
    fun aPushRefetchesAGuestsUnreadCountAndALogoutRestartsTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val official = (1L..2L).map { NotificationEndpoints.Notification(it, 1, "news $it", "message", null, null) }
        stub.notifications.notifications["official"] = official.toMutableList()
        val unread = EntryPoints.get(app, AppComponent::class.java).unreadCountSourceProvider.get()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null)).setup().get()
        // No last seen id is stored here, so both notifications count and the count is 2.
        waitFor { unread.value?.official == 2 }

        // Adds id 3 at the head of the list; after the MarkerEvent refetch the count is expected
        // to be 3.
        stub.notifications.notifications["official"]!!.add(0, NotificationEndpoints.Notification(3, 1, "news 3", "message", null, null))
        main.startViewModel.editEvents.send(EditEvent.MarkerEvent)
        waitFor { unread.value?.official == 3 }

        // EmptyEvent is expected to restart the main screen and to show a toast.
        main.startViewModel.editEvents.send(EditEvent.EmptyEvent)
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // The flags must be exactly new task plus clear task; any extra flag fails the assert.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertEquals(app.getString(R.string.failed_to_load_items), ShadowToast.getTextOfLatestToast())
    }

}
