package jp.co.ixralia.fril.ui.point

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import app.PointsIntentFactory
import java.util.Calendar
import jp.co.ixralia.fril.R
import java.util.Locale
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
import stubs.api.PointEndpoints
import testing.clickText
import testing.semanticsNodes
import testing.serveTheApp
import testing.texts
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PointMonthListActivityTest {
    // The list's first row is the current month, so the stub's entries are made in it.
    private val year = Calendar.getInstance(Locale.JAPANESE)[Calendar.YEAR]
    private val month = Calendar.getInstance(Locale.JAPANESE)[Calendar.MONTH] + 1
    private val stub = ApiStubServer.start().apply {
        points.entries += PointEndpoints.Entry("購入", "ワンピース", "%04d-%02d-05T10:00:00+0900".format(year, month), 0, 120)
    }

    init {
        // The app's host setting points its API at the stand-in; the app graph injects the screen.
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    private fun texts(activity: Activity): List<String> = texts(semanticsNodes(activity.findViewById<View>(android.R.id.content)))

    @Test
    fun aMonthRowOpensThatMonthsHistory() {
        // The points link opens the month list.
        val intent = PointsIntentFactory(RuntimeEnvironment.getApplication())(Uri.parse("fril://points"))
        val activity = Robolectric.buildActivity(PointMonthListActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val label = "${year}年${month}月"
        assertTrue(texts(activity).contains(label))
        clickText(semanticsNodes(activity.findViewById<View>(android.R.id.content)), label)

        waitFor { texts(activity).contains("購入") }
        // The entry's used points show as its expiry line.
        assertTrue(activity.getString(R.string.point_expiry, 120) in texts(activity))
        assertTrue(texts(activity).none { it == label })
    }
}
