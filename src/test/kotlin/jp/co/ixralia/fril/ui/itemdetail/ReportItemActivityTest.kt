package jp.co.ixralia.fril.ui.itemdetail

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import app.analytics.MeasurementProtocolTracker
import app.api.HeaderInterceptor
import app.binding.FrameOnlyBinding
import app.binding.SearchSpinnerBinding
import app.component.AbstractInjector
import app.itemdetail.ItemId
import app.itemdetail.action.ReportItemInjector
import app.network.ApiConverterFactory
import app.network.ApiService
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
import stubs.api.ItemReportEndpoints

// Stands in for FrilApplication's component: its activity component injects the report screen's
// tracker and repository, built on the API service the way app.api.ApiClientFactory builds it.
class ReportItemTestApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var reportRepository: ReportRepository

    private val component = object : RetainedEntryPoint, GeneratedComponent {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = object : AbstractInjector(), ActivityRetainedComponent {
                private val lifecycle = RetainedLifecycleImpl()
                override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
                override fun activityComponentBuilder() = object : ActivityComponentBuilder {
                    override fun activity(activity: Activity) = this
                    override fun build(): ActivityComponent = object : ActivityComponent, GeneratedComponent, ReportItemInjector {
                        override fun injectReportItem(activity: ReportItemActivity) {
                            activity.googleAnalyticsTracker = MeasurementProtocolTracker(this@ReportItemTestApplication)
                            activity.reportRepository = reportRepository
                        }
                    }
                }
            }
        }
    }

    override fun generatedComponent(): Any = component
}

// The app's binder mapper (jp.co.ixralia.fril.DataBinderMapperImpl) is not in the build yet; this
// hands DataBindingUtil the report form's two layouts the way it maps them. The form's binding names
// its included progress layout by the id written in it (2131558699).
private object ReportFormMapper : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.activity_report_item -> SearchSpinnerBinding(component, view)
        R.layout.view_progress_layout, 2131558699 -> FrameOnlyBinding(component, view)
        else -> null
    }

    override fun getDataBinder(component: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?): Int = 0
    override fun convertBrIdToString(id: Int): String? = null

    init {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(this)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ReportItemTestApplication::class)
class ReportItemActivityTest {
    private val stub = ApiStubServer.start().apply {
        items[5L] = ApiStubServer.Item(5L, 9, "Jacket", 3000, 1, "m5")
        itemReports.types[1] = "Counterfeit"
        itemReports.types[2] = "Prohibited item"
    }

    init {
        ReportFormMapper
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build()
        val retrofit = Retrofit.Builder().baseUrl(stub.baseUrl)
            .addConverterFactory(ApiConverterFactory.getInstance()).client(client).build()
        (RuntimeEnvironment.getApplication() as ReportItemTestApplication).reportRepository =
            ReportRepository(retrofit.create(ApiService::class.java))
    }

    @After
    fun stop() = stub.stop()

    // The item detail's report menu opens the screen with the item's id.
    private fun open(): ReportItemActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportItemActivity::class.java)
            .putExtra("item_id", ItemId(5L))
        return Robolectric.buildActivity(ReportItemActivity::class.java, intent).setup().get()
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
    fun reportsTheItemUnderTheChosenReasonAndEndsWithOk() {
        val activity = open()
        val spinner = activity.binding.spinner
        waitFor { spinner.adapter.count == 3 }
        assertEquals(listOf(activity.getString(R.string.prompt_select_report_reason), "Counterfeit", "Prohibited item"),
            (0 until 3).map { spinner.adapter.getItem(it).toString() })

        spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.inputView.setText("sold twice")
        shadowOf(activity).clickMenuItem(R.id.action_post)
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf(ItemReportEndpoints.Report(5L, 2, "sold twice")), stub.itemReports.reports)
    }

    @Test
    fun sendsNothingWhileThePromptIsSelected() {
        val activity = open()
        waitFor { activity.binding.spinner.adapter.count == 3 }
        shadowOf(activity).clickMenuItem(R.id.action_post)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(2131953060), ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing && stub.itemReports.reports.isEmpty())
    }
}
