/*
 * Checks the screen that MainActivity hands off to, based on the health check answer from the stub
 * server. One case is maintenance, and the other is a required version newer than the installed
 * one. Each test sets the health fields first, then calls nextScreenOfMain. That helper starts
 * MainActivity, waits until it finishes, and returns the intent it started. The setup order
 * matches the other service status tests, and the server is stopped after each test.
 */
package jp.co.ixralia.fril.ui.servicestatus

import android.content.Intent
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
class ServiceStatusTest {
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

    private fun nextScreenOfMain(): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With frameMillis = 0 the wait polls without pausing between checks, until MainActivity
        // finishes after handing off.
        testing.waitFor(frameMillis = 0) { main.isFinishing }
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun theMainScreenGivesWayToMaintenanceWhenTheHealthCheckSaysSo() {
        // Only the maintenance message is set, so the expected target is the maintenance screen
        // and not the update screen.
        stub.health.maintenanceMessage = "Back at 6:00"
        val next = nextScreenOfMain()
        assertEquals(MaintenanceActivity::class.java.name, next.component?.className)
        assertEquals("Back at 6:00", next.getStringExtra("message"))
    }

    @Test
    fun aNewerRequiredVersionAsksForTheUpdate() {
        val app = RuntimeEnvironment.getApplication()
        // The installed version is overwritten in the shadow package manager so the comparison has
        // a known left side.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "8.38.0"
        // Compared field by field as numbers: 8.100.0 is newer than 8.38.0.
        stub.health.requiredVersion = "8.100.0"
        stub.health.updateMessage = "Please update"
        val next = nextScreenOfMain()
        assertEquals(AppUpdateActivity::class.java.name, next.component?.className)
        assertEquals("Please update", next.getStringExtra("message"))
    }
}
