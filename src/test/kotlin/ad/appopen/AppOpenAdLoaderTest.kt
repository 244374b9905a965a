/*
 * Checks that an app-open ad loads the creative the test server holds for a unit and shows it in a
 * dialog, and that a second load of the same unit then fails with no fill. The callback records
 * each loaded ad and each load error in lists that the assertions read. The server is cleared
 * after each test, so creatives do not carry over.
 */
package ad.appopen

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import ads.client.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.AdCreativeServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppOpenAdLoaderTest {
    private val loaded = mutableListOf<AppOpenAdLoader>()
    private val failed = mutableListOf<LoadAdError>()
    private val callback = object : AppOpenAdLoader.AppOpenAdBase() {
        override fun onAdLoaded(ad: AppOpenAdLoader) { loaded.add(ad) }
        override fun onAdFailedToLoad(error: LoadAdError) { failed.add(error) }
    }

    @After
    fun clearServer() = AdCreativeServer.clear()

    @Test
    fun loadsTheServedCreativeAndShowsItFullScreen() {
        AdCreativeServer.put("unit-1", AdCreativeServer.Creative("Spring sale", "https://example.com/sale"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppOpenAdLoader.load(activity, "unit-1", AdRequest(Bundle()), callback)

        assertTrue(failed.isEmpty())
        // single() also fails if the callback reported more than one load.
        val ad = loaded.single()
        ad.show(activity)
        // The dialog's content view is expected to hold the creative's headline as its first
        // child, a TextView.
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)
        assertEquals("Spring sale", (content!!.getChildAt(0) as TextView).text.toString())
        // A second load of the same unit gets nothing: each creative is served once.
        AppOpenAdLoader.load(activity, "unit-1", AdRequest(Bundle()), callback)
        assertEquals(LoadAdError.ERROR_CODE_NO_FILL, failed.single().code)
    }
}
