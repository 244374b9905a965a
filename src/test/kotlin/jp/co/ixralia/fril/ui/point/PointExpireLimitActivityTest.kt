/*
 * Checks that the point-expiry screen lists the expiring point lots held by the stub server when
 * it is opened the way the balance screen opens it. The test builds BalanceActivity only to catch
 * the intent its opener starts, then launches PointExpireLimitActivity with that intent. It waits
 * until the fragment has a list adapter, then checks the adapter's items, the first row's date
 * text, and the phone-size layout of the list and its first row.
 */
package jp.co.ixralia.fril.ui.point

import android.view.View
import android.widget.TextView
import balance.ui.PointExpireLimitOpener
import expiry.ExpirePoints
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.balance.BalanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.ExpirePointsEndpoints
import testing.PHONE_SCREEN
import testing.assertShownAtPhoneSize
import testing.serveTheApp

@RunWith(RobolectricTestRunner::class)
class PointExpireLimitActivityTest {
    private val stub = ApiStubServer.start().apply {
        // The lots are added out of date order; the assertion below expects the earliest date
        // first, so 2027-01-31 comes before 2027-03-31.
        expirePoints.lots += ExpirePointsEndpoints.Lot("2027-03-31", 120)
        expirePoints.lots += ExpirePointsEndpoints.Lot("2027-01-31", 50)
        // A zero-point lot: the expected list holds only the two lots above, so the screen must
        // leave this one out.
        expirePoints.lots += ExpirePointsEndpoints.Lot("2026-12-31", 0)
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so the stub is already
     * started and seeded here. JUnit makes a new instance for each test, so each test gets its own
     * server.
     */
    init {
        testing.startFacebookSdk()
        // The app's host setting points its API at the stand-in; the app graph injects the screen.
        stub.serveTheApp()
    }

    /**
     * Stops this test's server after each test.
     */
    @After
    fun stop() = stub.stop()

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    fun listsTheExpiringPointsThatTheServerAnswers() {
        // The balance screen opens the expiry screen through its opener.
        val balance = Robolectric.buildActivity(BalanceActivity::class.java).get()
        // The balance activity is only built, not taken through its lifecycle; that is enough to
        // record the intent the opener starts.
        PointExpireLimitOpener(balance)(Unit)
        // Takes the recorded intent, so the expiry screen gets the same extras a real tap would
        // pass.
        val intent = shadowOf(balance).nextStartedActivity
        val activity = Robolectric.buildActivity(PointExpireLimitActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as PointExpireLimitFragment

        // The steps below treat a non-null adapter as the loaded answer.
        testing.waitFor(frameMillis = 0) { fragment.listAdapter != null }
        val adapter = fragment.listAdapter!!
        assertEquals(listOf(ExpirePoints.ExpirePoint("2027-01-31", 50), ExpirePoints.ExpirePoint("2027-03-31", 120)),
            (0 until adapter.count).map { adapter.getItem(it) })
        // With a null convertView, getView makes a fresh row that is not attached to the list.
        val row = adapter.getView(0, null, fragment.listView)
        assertTrue(row.findViewById<TextView>(android.R.id.text1)!!.text.contains("2027年01月31日"))
        // The list fills the screen below the bar, its rows laid out in it.
        assertShownAtPhoneSize(activity.window.decorView, fragment.listView)
        // getChildAt(0) is the row the ListView itself laid out, unlike the detached row above,
        // and it is null if no row has been laid out.
        assertShownAtPhoneSize(activity.window.decorView, fragment.listView.getChildAt(0).findViewById<View>(android.R.id.text1)!!)
    }
}
