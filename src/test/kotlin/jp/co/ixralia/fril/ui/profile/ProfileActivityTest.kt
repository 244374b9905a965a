package jp.co.ixralia.fril.ui.profile

import android.net.Uri
import android.os.Looper
import app.UserIntentFactory
import jp.co.ixralia.fril.FrilApplication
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
import stubs.api.ProfileEndpoints

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private val stub = ApiStubServer.start().apply {
        profiles.users[7] = ProfileEndpoints.User(7, "hanako", shopName = "Hanako's shop", followersCount = 3)
        items[1L] = ApiStubServer.Item(1L, 7, "Scarf", 1200, 1, "h1")
        items[2L] = ApiStubServer.Item(2L, 8, "Hat", 900, 1, "h2")
    }

    init {
        // The app's host setting points its API at the stand-in; the app graph injects the screen.
        val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun showsTheUserThatTheIntentNames() {
        // A tap on a user opens the profile through the intent factory.
        val intent = ProfileActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 7)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.profile != null }

        assertEquals("hanako", activity.title)
        val profile = activity.viewModel.profile!!
        assertEquals("Hanako's shop", profile.shopName)
        assertEquals(3, profile.follow.followerNum)
        assertEquals(1, profile.itemsCount)
    }

    @Test
    fun theUserLinkOpensThatUsersProfile() {
        val intent = UserIntentFactory(RuntimeEnvironment.getApplication())(Uri.parse("fril://user/7"))
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.profile != null }

        assertEquals("hanako", activity.title)
    }
}
