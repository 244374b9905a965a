package jp.co.ixralia.fril.ui.point

import analytics.AnalyticsEvent
import analytics.GA4ECommerceEvent
import analytics.GA4Screen
import analytics.TrackingCallback
import analytics.ViewActions
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.PointsIntentFactory
import app.api.HeaderInterceptor
import app.component.AbstractInjector
import app.network.ApiConverterFactory
import app.network.ApiService
import app.point.history.PointEventListener
import app.point.history.PointHistoryViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as RetainedEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Calendar
import java.util.Locale
import javax.inject.Provider
import mylist.repository.PointHistoryRepository
import model.item.User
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
import retrofit2.Retrofit
import stubs.api.ApiStubServer
import stubs.api.PointEndpoints

// Stands in for FrilApplication's component: its activity component is the month list's injector
// and hands out the month list's view model (with its two trackers) through Hilt's factory.
class PointMonthListTestApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var apiService: ApiService
    val screens = mutableListOf<String>()

    private val pageTracker = object : TrackingCallback {
        override fun onUserId(userId: Int?) {}
        override fun onItem(item: TrackingCallback.ItemParams) {}
        override fun onAction(action: TrackingCallback.ActionParams) {
            screens += action.actionType
        }
    }

    private val screenTracker = object : ViewActions {
        override fun getState() = throw UnsupportedOperationException()
        override fun showScreen(screen: GA4Screen) {
            screens += "ga4:" + screen.name
        }
        override fun showBanner(user: User?) {}
        override fun showFilter(filter: GA4ECommerceEvent) {}
        override fun showCount(count: Int?) {}
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun setLoading(isLoading: Boolean) {}
    }

    private val viewModelComponentBuilder = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
                PointHistoryViewModel::class.java to Provider<ViewModel> {
                    PointHistoryViewModel(this@PointMonthListTestApplication, PointHistoryRepository(apiService)).also {
                        it.pageTracker = pageTracker
                        it.screenTracker = screenTracker
                    }
                },
            )
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    }

    private val component = object : RetainedEntryPoint, GeneratedComponent {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = object : AbstractInjector(), ActivityRetainedComponent {
                private val lifecycle = RetainedLifecycleImpl()
                override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
                override fun activityComponentBuilder() = object : ActivityComponentBuilder {
                    override fun activity(activity: Activity) = this
                    override fun build(): ActivityComponent = object : ActivityComponent, GeneratedComponent,
                        PointEventListener, DefaultViewModelFactories.ActivityEntryPoint {
                        override fun getHiltInternalFactoryFactory() =
                            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                                mapOf<Class<*>, Boolean>(PointHistoryViewModel::class.java to true),
                                viewModelComponentBuilder,
                            )
                    }
                }
            }
        }
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PointMonthListTestApplication::class)
class PointMonthListActivityTest {
    // The list's first row is the current month, so the stub's entries are made in it.
    private val year = Calendar.getInstance(Locale.JAPANESE)[Calendar.YEAR]
    private val month = Calendar.getInstance(Locale.JAPANESE)[Calendar.MONTH] + 1
    private val stub = ApiStubServer.start().apply {
        points.entries += PointEndpoints.Entry("購入", "ワンピース", "%04d-%02d-05T10:00:00+0900".format(year, month), 0, 120)
    }
    private val app = RuntimeEnvironment.getApplication() as PointMonthListTestApplication

    init {
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build()
        app.apiService = Retrofit.Builder().baseUrl(stub.baseUrl)
            .addConverterFactory(ApiConverterFactory.getInstance()).client(client).build()
            .create(ApiService::class.java)
    }

    @After
    fun stop() = stub.stop()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(activity: Activity): List<String> = nodes(root(activity)).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()
    }

    private fun root(activity: Activity): SemanticsNode {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        return ((content.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode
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
    fun aMonthRowOpensThatMonthsHistory() {
        // The points link opens the month list.
        val intent = PointsIntentFactory(app)(Uri.parse("fril://points"))
        val activity = Robolectric.buildActivity(PointMonthListActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("rakuma_point_history", "ga4:rakuma_point_history"), app.screens)

        val label = "${year}年${month}月"
        assertTrue(texts(activity).contains(label))
        val row = nodes(root(activity)).first {
            it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text }?.contains(label) == true &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()

        waitFor { texts(activity).contains("購入") }
        assertTrue(texts(activity).none { it == label })
    }
}
