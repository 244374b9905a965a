/*
 * Checks the comment report screen against a stub server that offers two groups of report types.
 * The screen loads the types, shows them as group headings, each followed by its types, in one
 * spinner, and posts the chosen type with the comment id from its intent. A post with a heading
 * selected sends nothing, and a failed load closes the screen.
 */
package jp.co.ixralia.fril.ui.itemdetail

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import app.report.model.ReportCommentType
import jp.co.ixralia.fril.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStubServer
import stubs.api.CommentReportEndpoints
import testing.shownAtPhoneSize
import testing.serveTheApp
import testing.waitFor

// A phone's screen, 1080x1920.
@Config(qualifiers = testing.PHONE_SCREEN)
@RunWith(RobolectricTestRunner::class)
class ReportCommentActivityTest {
    /**
     * Flattened, the spinner rows are 0 Spam, 1 Advertising, 2 Repeated posts, 3 Abuse, 4 Insults;
     * the map keys are the type ids posted.
     */
    private val stub = ApiStubServer.start().apply {
        commentReports.groups += CommentReportEndpoints.Group("Spam", mapOf(3 to "Advertising", 4 to "Repeated posts"))
        commentReports.groups += CommentReportEndpoints.Group("Abuse", mapOf(7 to "Insults"))
    }

    init {
        // The app's host setting points its API at the stand-in; the app graph injects the screen.
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    // The comment list opens the report screen with the comment's id.
    private fun open(): ReportCommentActivity {
        // The report carries this id unchanged.
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportCommentActivity::class.java)
            .putExtra("comment_id", 42L)
        return Robolectric.buildActivity(ReportCommentActivity::class.java, intent).setup().get()
    }

    @Test
    fun reportsTheCommentUnderTheChosenTypeAndEndsWithOk() {
        val activity = open()
        waitFor(frameMillis = 0) { activity.adapter != null }
        val rows = (0 until activity.binding.spinner.adapter.count).map { activity.binding.spinner.adapter.getItem(it) }
        // A heading row reads its name as a group, and any other row is cast to a type; a row of
        // another class would throw here.
        assertEquals(listOf("Spam", "Advertising", "Repeated posts", "Abuse", "Insults"), rows.map {
            (it as? ReportCommentType.ReportTypeGroup)?.name ?: (it as ReportCommentType.ReportType).name
        })
        // The reasons, the text field apart from them and the send entry are on screen.
        assertFalse(Rect.intersects(shownAtPhoneSize(activity, activity.binding.spinner), shownAtPhoneSize(activity, activity.binding.editText)))
        shownAtPhoneSize(activity, activity.findViewById<View>(R.id.action_post)!!)

        // Row 4 is Insults, whose id 7 is the type in the expected report.
        activity.binding.spinner.setSelection(4)
        activity.binding.editText.setText("rude words")
        shadowOf(activity).clickMenuItem(R.id.action_post)
        waitFor(frameMillis = 0) { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // 42 comes from the intent, 7 from the chosen row, and the text from the field.
        assertEquals(listOf(CommentReportEndpoints.Report(42L, 7, "rude words")), stub.commentReports.reports)
    }

    @Test
    fun sendsNothingUntilAReportTypeIsChosen() {
        val activity = open()
        waitFor(frameMillis = 0) { activity.adapter != null }
        // The first row is a group's heading, which is no report type.
        shadowOf(activity).clickMenuItem(R.id.action_post)
        // Idling runs the posted main-thread work, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.prompt_select_report_reason), ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing && stub.commentReports.reports.isEmpty())
    }

    @Test
    fun closesWithTheErrorWhenTheReportTypesCantBeLoaded() {
        // With the server stopped before opening, loading the types fails.
        stub.stop()
        val activity = open()
        waitFor(frameMillis = 0) { activity.isFinishing }

        assertTrue(ShadowToast.getTextOfLatestToast() != null)
        // Closing on a failed load leaves the result cancelled, unlike the OK of a sent report.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
