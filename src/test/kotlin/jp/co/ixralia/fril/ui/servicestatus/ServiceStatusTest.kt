package jp.co.ixralia.fril.ui.servicestatus

import android.os.Looper
import jp.co.ixralia.fril.FrilApplication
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

@RunWith(RobolectricTestRunner::class)
class ServiceStatusTest {
    private val stub = ApiStubServer.start()

    init {
        val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun theMainScreenGivesWayToMaintenanceWhenTheHealthCheckSaysSo() {
        stub.health.maintenanceMessage = "Back at 6:00"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val end = System.currentTimeMillis() + 10_000
        while (!main.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(main.isFinishing)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MaintenanceActivity::class.java.name, next.component?.className)
        assertEquals("Back at 6:00", next.getStringExtra("message"))
    }
}
