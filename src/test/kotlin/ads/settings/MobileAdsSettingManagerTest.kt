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
        assertTrue(statuses.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(emptyList<Any>()), statuses)
    }

    @Test
    fun stubAnswersVolumeOverTheBinderAndRejectsUnknownCodes() {
        val binder = NoOpMobileAdsSettingManager().asBinder()
        val data = Parcel.obtain().apply { writeInterfaceToken(descriptor) }
        val reply = Parcel.obtain()
        assertTrue(binder.transact(7, data, reply, 0))
        reply.setDataPosition(0)
        reply.readException()
        assertEquals(1.0f, reply.readFloat())

        val unknown = Parcel.obtain().apply { writeInterfaceToken(descriptor) }
        assertFalse(binder.transact(19, unknown, Parcel.obtain(), 0))
    }
}
