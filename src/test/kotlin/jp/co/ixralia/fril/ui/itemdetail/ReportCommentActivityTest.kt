package jp.co.ixralia.fril.ui.itemdetail

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.analytics.MeasurementProtocolTracker
import app.api.HeaderInterceptor
import app.component.AbstractInjector
import app.itemdetail.action.ReportCommentInjector
import app.network.ApiConverterFactory
import app.network.ApiService
import app.report.model.ReportCommentType
import app.report.repository.ReportRepository
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as RetainedEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.ixralia.fril.R
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import stubs.api.ApiStubServer
import stubs.api.CommentReportEndpoints

// Stands in for FrilApplication's component: its activity component injects the report screen's
// repository, built on the API service the way app.api.ApiClientFactory builds it.
class ReportCommentTestApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var reportRepository: ReportRepository

    private val component = object : RetainedEntryPoint, GeneratedComponent {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = object : AbstractInjector(), ActivityRetainedComponent {
                private val lifecycle = RetainedLifecycleImpl()
                override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
                override fun activityComponentBuilder() = object : ActivityComponentBuilder {
                    override fun activity(activity: Activity) = this
                    override fun build(): ActivityComponent = object : ActivityComponent, GeneratedComponent, ReportCommentInjector {
                        override fun injectReportComment(activity: ReportCommentActivity) {
                            activity.googleAnalyticsTracker = MeasurementProtocolTracker(this@ReportCommentTestApplication)
                            activity.reportRepository = reportRepository
                        }
                    }
                }
            }
        }
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ReportCommentTestApplication::class)
class ReportCommentActivityTest {
    private val stub = ApiStubServer.start().apply {
        commentReports.groups += CommentReportEndpoints.Group("Spam", mapOf(3 to "Advertising", 4 to "Repeated posts"))
        commentReports.groups += CommentReportEndpoints.Group("Abuse", mapOf(7 to "Insults"))
    }

    init {
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build()
        val retrofit = Retrofit.Builder().baseUrl(stub.baseUrl)
            .addConverterFactory(ApiConverterFactory.getInstance()).client(client).build()
        (RuntimeEnvironment.getApplication() as ReportCommentTestApplication).reportRepository =
            ReportRepository(retrofit.create(ApiService::class.java))
    }

    @After
    fun stop() = stub.stop()

    // The comment list opens the report screen with the comment's id.
    private fun open(): ReportCommentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportCommentActivity::class.java)
            .putExtra("comment_id", 42L)
        return Robolectric.buildActivity(ReportCommentActivity::class.java, intent).setup().get()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun reportsTheCommentUnderTheChosenTypeAndEndsWithOk() {
        val activity = open()
        waitFor { activity.adapter != null }
        val rows = (0 until activity.binding.spinner.adapter.count).map { activity.binding.spinner.adapter.getItem(it) }
        assertEquals(listOf("Spam", "Advertising", "Repeated posts", "Abuse", "Insults"), rows.map {
            (it as? ReportCommentType.ReportTypeGroup)?.name ?: (it as ReportCommentType.ReportType).name
        })
        assertEquals(View.VISIBLE, activity.binding.layout.visibility)

        activity.binding.spinner.setSelection(4)
        activity.binding.editText.setText("rude words")
        shadowOf(activity).clickMenuItem(R.id.action_post)
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf(CommentReportEndpoints.Report(42L, 7, "rude words")), stub.commentReports.reports)
    }

    @Test
    fun sendsNothingUntilAReportTypeIsChosen() {
        val activity = open()
        waitFor { activity.adapter != null }
        // The first row is a group's heading, which is no report type.
        shadowOf(activity).clickMenuItem(R.id.action_post)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.prompt_select_report_reason), ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing && stub.commentReports.reports.isEmpty())
    }

    @Test
    fun closesWithTheErrorWhenTheReportTypesCantBeLoaded() {
        stub.stop()
        val activity = open()
        waitFor { activity.isFinishing }

        assertTrue(ShadowToast.getTextOfLatestToast() != null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
