/*
 * Checks that the update screen gives way to the maintenance screen when the health check from the
 * stub server reports maintenance while it is open. The init blocks run in order: pause
 * main-screen frames, start the Facebook SDK, then start the server and serve the app. The server
 * is stopped after each test. The test launches the activity through its launcher intent and waits
 * until it finishes. It then reads the class and "message" extra of the activity it started.
 */
package jp.co.ixralia.fril.ui.servicestatus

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
import testing.serveTheApp
import testing.startFacebookSdk

@RunWith(RobolectricTestRunner::class)
class AppUpdateActivityTest {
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
    fun goesOnToMaintenanceWhenTheServiceIsDownMeanwhile() {
        // The message is set before launch, so the first health check already reports maintenance.
        stub.health.maintenanceMessage = "Back at 6:00"
        val intent = AppUpdateActivity.AppUpdateLauncher.createIntent(RuntimeEnvironment.getApplication(), "Please update")
        val update = Robolectric.buildActivity(AppUpdateActivity::class.java, intent).setup().get()

        // The switch happens after asynchronous work, so the test polls until the activity is
        // finishing before it reads the started intent.
        testing.waitFor { update.isFinishing }
        val next = shadowOf(update).nextStartedActivity
        assertEquals(MaintenanceActivity::class.java.name, next.component?.className)
        assertEquals("Back at 6:00", next.getStringExtra("message"))
    }
}
