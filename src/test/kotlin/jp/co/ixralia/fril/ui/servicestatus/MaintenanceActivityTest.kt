/*
 * Checks that the maintenance screen stays open while the health check reports maintenance and
 * returns to MainActivity once it no longer does. It uses the same setup order as the other
 * service status tests and keeps the activity controller so it can drive the lifecycle itself. The
 * first check runs with the message set. The second check is triggered by a pause and resume after
 * the message is cleared.
 */
package jp.co.ixralia.fril.ui.servicestatus

import android.os.Looper
import jp.co.ixralia.fril.ui.start.MainActivity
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
import java.time.Duration
import testing.serveTheApp
import testing.startFacebookSdk

@RunWith(RobolectricTestRunner::class)
class MaintenanceActivityTest {
    init {
        testing.pauseMainScreenFrames()
    }

    init {
        startFacebookSdk()
    }

    private val stub = ApiStubServer.start()

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    @Test
    fun showsTheMessageAndGoesBackToTheMainScreenOnceTheServiceIsUp() {
        stub.health.maintenanceMessage = "Back at 6:00"
        val intent = MaintenanceActivity.MaintenanceLauncher.createIntent(RuntimeEnvironment.getApplication(), "Back at 6:00")
        val controller = Robolectric.buildActivity(MaintenanceActivity::class.java, intent).setup()
        val maintenance = controller.get()
        // Twenty rounds of 16 ms of main-looper time plus a 10 ms real sleep give the first health
        // check time to finish and its callbacks time to run before the screen's state is
        // asserted.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(10) }
        // Still in maintenance: the screen stays.
        assertTrue(!maintenance.isFinishing)

        // The check runs again on each resume.
        stub.health.maintenanceMessage = null
        // Pausing and resuming starts a new check, which now sees no maintenance message.
        controller.pause().resume()
        // The screen is expected to finish and start MainActivity.
        testing.waitFor { maintenance.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(maintenance).nextStartedActivity.component?.className)
    }
}
