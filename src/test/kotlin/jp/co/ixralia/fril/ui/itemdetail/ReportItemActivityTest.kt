/*
 * Checks the item report screen against a stub server that offers two report reasons. The spinner
 * shows a prompt row followed by the reasons; posting sends the selected reason's id and the typed
 * text for the item id from the intent, then finishes with OK. The screen's layouts inflate
 * through a binder mapper that this file registers before any activity is built.
 */
package jp.co.ixralia.fril.ui.itemdetail

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import app.binding.FrameOnlyBinding
import app.binding.SearchSpinnerBinding
import app.itemdetail.ItemId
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
import stubs.api.ItemReportEndpoints
import testing.shownAtPhoneSize
import testing.serveTheApp
import testing.waitFor

// The app's binder mapper (jp.co.ixralia.fril.DataBinderMapperImpl) is not in the build yet; this
// hands DataBindingUtil the report form's two layouts the way it maps them.
private object ReportFormMapper : DataBinderMapper() {
    /**
     * Only the single-view path is served: each of the two layouts maps to its binding class, and
     * any other layout gets null.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.activity_report_item -> SearchSpinnerBinding(component, view)
        R.layout.view_progress_layout -> FrameOnlyBinding(component, view)
        else -> null
    }

    override fun getDataBinder(component: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?): Int = 0
    override fun convertBrIdToString(id: Int): String? = null

    init {
        // sMapper is DataBindingUtil's private static mapper. Adding this object to it makes
        // DataBindingUtil use the two mappings above.
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(this)
    }
}

// A phone's screen, 1080x1920.
@Config(qualifiers = testing.PHONE_SCREEN)
@RunWith(RobolectricTestRunner::class)
class ReportItemActivityTest {
    private val stub = ApiStubServer.start().apply {
        items[5L] = ApiStubServer.Item(5L, 9, "Jacket", 3000, 1, "m5")
        // The map keys are the reason ids a report carries; spinner rows 1 and 2 show them in this
        // order after the prompt.
        itemReports.types[1] = "Counterfeit"
        itemReports.types[2] = "Prohibited item"
    }

    init {
        // Naming the object forces its one-time initialisation, which registers the mapper before
        // open inflates the layout.
        ReportFormMapper
        // The app's host setting points its API at the stand-in; the app graph injects the screen.
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    // The item detail's report menu opens the screen with the item's id.
    private fun open(): ReportItemActivity {
        // ItemId goes in as a serializable extra under item_id.
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportItemActivity::class.java)
            .putExtra("item_id", ItemId(5L))
        return Robolectric.buildActivity(ReportItemActivity::class.java, intent).setup().get()
    }

    @Test
    fun reportsTheItemUnderTheChosenReasonAndEndsWithOk() {
        val activity = open()
        val spinner = activity.binding.spinner
        // Three rows: the prompt plus the two reasons, so the load has finished.
        waitFor(frameMillis = 0) { spinner.adapter.count == 3 }
        assertEquals(listOf(activity.getString(R.string.prompt_select_report_reason), "Counterfeit", "Prohibited item"),
            (0 until 3).map { spinner.adapter.getItem(it).toString() })
        // The reasons, the text field apart from them and the send entry are on screen.
        assertFalse(Rect.intersects(shownAtPhoneSize(activity, spinner), shownAtPhoneSize(activity, activity.binding.inputView)))
        shownAtPhoneSize(activity, activity.findViewById<View>(R.id.action_post)!!)

        // Row 2 is "Prohibited item", whose id 2 the report carries.
        spinner.setSelection(2)
        // Idling lets the selection be delivered before the post reads it.
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.inputView.setText("sold twice")
        shadowOf(activity).clickMenuItem(R.id.action_post)
        waitFor(frameMillis = 0) { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // 5 comes from the intent, 2 from the selected reason, and the text from the field.
        assertEquals(listOf(ItemReportEndpoints.Report(5L, 2, "sold twice")), stub.itemReports.reports)
    }

    @Test
    fun sendsNothingWhileThePromptIsSelected() {
        val activity = open()
        waitFor(frameMillis = 0) { activity.binding.spinner.adapter.count == 3 }
        shadowOf(activity).clickMenuItem(R.id.action_post)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(2131953060), ShadowToast.getTextOfLatestToast())
        // The screen stays open and the server records no report.
        assertTrue(!activity.isFinishing && stub.itemReports.reports.isEmpty())
    }
}
