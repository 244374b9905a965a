/*
 * Checks the no-op ads settings manager both directly and through its binder proxy.
 * startInitialization hands its callback an empty status list only once the main looper runs.
 * Proxied calls return default values, and the stub refuses an unknown transaction code.
 */
package ads.settings

import android.os.Looper
import android.os.Parcel
import com.google.android.gms.internal.ads.le_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MobileAdsSettingManagerTest {
    /**
     * Written as the interface token so the raw transaction in stubRejectsUnknownCodes carries the
     * same header a proxy call would.
     */
    private val descriptor = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager"

    @Test
    fun startInitializationReportsAnEmptyStatusListAfterReturning() {
        val statuses = mutableListOf<List<*>>()
        val callback = object : le_2 {
            override fun w3(list: List<*>) { statuses.add(list) }
            override fun asBinder() = null
        }
        val manager: MobileAdsSettingManager = NoOpMobileAdsSettingManager()
        manager.initialize(callback)
        manager.startInitialization()
        // Nothing arrives before startInitialization returns. The report is posted to the main
        // looper, so idling it delivers exactly one empty list.
        assertTrue(statuses.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(emptyList<Any>()), statuses)
    }

    @Test
    fun proxyCallsReachTheManagerInTheStubsOrder() {
        val proxy: MobileAdsSettingManager = MobileAdsSettingManagerProxy(NoOpMobileAdsSettingManager().asBinder())
        // Each call must be read back field for field, or the stub rejects the leftover data.
        proxy.setAppVolume(0.5f)
        proxy.setVideoMuted(true)
        proxy.setAppContext(null, "ignored")
        proxy.setPluginName("plugin")
        // The setters above do not change what the getters report: volume stays 1.0 and mute stays
        // false.
        assertEquals(1.0f, proxy.appVolume)
        assertFalse(proxy.isAppMuted)
        assertEquals("", proxy.versionString)
        assertTrue(proxy.initializationStatuses.isEmpty())
    }

    @Test
    fun stubRejectsUnknownCodes() {
        val unknown = Parcel.obtain().apply { writeInterfaceToken(descriptor) }
        assertFalse(NoOpMobileAdsSettingManager().asBinder().transact(19, unknown, Parcel.obtain(), 0))
    }
}
