package jp.co.ixralia.fril.ui.start

import android.os.Looper
import androidx.preference.PreferenceManager
import app.component.AppComponent
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.FrilApplication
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
import java.time.Duration
import testing.startFacebookSdk

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    init {
        testing.pauseMainScreenFrames()
    }

    init {
        startFacebookSdk()
    }

    private val stub = ApiStubServer.start()

    init {
        val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl, webBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun aGuestOpeningTheMainScreenGetsTheUnreadCountOfOfficialNotificationsAfterTheLastSeen() {
        val app = RuntimeEnvironment.getApplication()
        stub.notifications.notifications["official"] = (1L..3L).map {
            NotificationEndpoints.Notification(it, 1, "news $it", "message", null, null)
        }.toMutableList()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("latest_guest_notification_id", 1).commit()
        val unread = EntryPoints.get(app, AppComponent::class.java).unreadCountSourceProvider.get()

        Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null)).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (unread.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }

        assertEquals(2, unread.value?.official)
    }
}
