package jp.co.ixralia.fril.ui.itemdetail

import analytics.EventFormatter
import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.MeasurementProtocolTracker
import app.analytics.RatPageViewTracker
import app.binding.DetailAppBarBinding
import app.brands.StateHolder
import app.comment.CommentRepository
import app.component.AppComponent
import app.garravio.FrilRemoteDataSource
import app.garravio.ItemDeleter
import app.garravio.WarningFetcher
import app.itemdetail.action.ItemDetailInjector
import app.itemdetail.action.ItemDetailSetters
import app.itemdetail.Category
import app.itemdetail.CategoryDataSource
import app.itemdetail.SizeGroup
import app.items2.TransactionStatusFetcher
import app.items3.DateValue
import app.items3.ProfileApi
import app.listing4.Prefecture
import app.permission.Permissions
import app.postlike.PostLikeTracker
import campaigns.ItemDetailFetcher
import com.facebook.FacebookSdk
import coupons.CouponSuggestionsFetcher
import dagger.hilt.EntryPoints
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponent
import editevents.EditEvent
import editevents.EventSink
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Provider
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.permission.PermissionChecker
import stubs.api.ApiStubServer

// The app's binder mapper (jp.co.ixralia.fril.DataBinderMapperImpl) is not in the build yet; this
// hands DataBindingUtil the screen's layout the way it maps it.
private object DetailMapper : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        if (layoutId == R.layout.activity_item_detail) DetailAppBarBinding(component, view) else null

    override fun getDataBinder(component: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?): Int = 0
    override fun convertBrIdToString(id: Int): String? = null

    init {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(this)
    }
}

// The app graph has no edit-event bus and no GA4 parameter formatter yet: a bus that keeps nothing
// and a formatter that gives empty values.
private object Bus : EventSink {
    override val events = MutableSharedFlow<EditEvent>()
    override fun send(event: EditEvent) = Unit
}

private val formatter = Proxy.newProxyInstance(EventFormatter::class.java.classLoader, arrayOf(EventFormatter::class.java)) { _, _, _ -> "" } as EventFormatter

// The sign-in session's profile and category repositories are not served by the app graph yet:
// each of their calls fails, as a signed-out session's would.
private fun <T> noSession(): Result<T> = Result.failure(IllegalStateException("no session"))

private object NoSessionProfile : ProfileApi {
    override suspend fun getEditableProfile(): Result<Boolean> = noSession()
    override suspend fun getReviewCount(): Result<Prefecture?> = noSession()
    override suspend fun saveProfile(profile: DateValue): Result<Unit> = noSession()
    override suspend fun getFollowableUsers(): Result<DateValue> = noSession()
}

private object NoSessionCategories : CategoryDataSource {
    override suspend fun fetchChildCategories(parentId: Int): Result<Category> = noSession()
    override suspend fun fetchParentCategory(categoryId: Int): Result<Category> = noSession()
    override suspend fun fetchGrandParentCategory(categoryId: Int): Result<SizeGroup?> = noSession()
    override suspend fun fetchSizeGroup(categoryId: Int): Result<Category?> = noSession()
    override suspend fun fetchBrandById(categoryId: Int): Result<SizeGroup?> = noSession()
    override suspend fun searchBrands(query: String): Result<List<Category>> = noSession()
    override suspend fun getAllSizeGroups(): Result<List<SizeGroup>> = noSession()
    override suspend fun fetchCategoryRange(start: Int?, end: Int?): Result<List<Category>> = noSession()
    override suspend fun fetchCategoryByName(name: String): Result<Category?> = noSession()
    override suspend fun fetchCategoryById(categoryId: Int): Result<List<Category>?> = noSession()
    override suspend fun saveCategory(category: Category): Result<Unit> = noSession()
    override fun clearCache() = Unit
    override suspend fun getSizeGroups(categoryId: Int): Result<List<SizeGroup>> = noSession()
    override suspend fun getSizeGroup(sizeGroupId: Int): Result<SizeGroup> = noSession()
}

// The screen's part of the activity graph until ActivityGraph.ActivityC holds it: the injector and
// the view models, from the real app component.
private class DetailGraph(activity: ItemDetailActivity) : ActivityComponentManager(activity) {
    override fun createComponent(): Any = Component(activity as ItemDetailActivity)

    class Component(private val activity: ItemDetailActivity) : GeneratedComponent, ItemDetailInjector,
        DefaultViewModelFactories.ActivityEntryPoint, ViewModelComponentBuilder {
        private val app = EntryPoints.get(activity.applicationContext, AppComponent::class.java)
        private val api get() = app.getSearchComponent()
        private var handle: SavedStateHandle? = null

        override fun injectItemDetail(activity: ItemDetailActivity) {
            ItemDetailSetters.setDataRepository(activity, FrilRemoteDataSource(api, app.messagingApiProvider.get()))
            ItemDetailSetters.setServerEnvHeaderProvider(activity, app.serverEnvRepositoryProvider.get())
            ItemDetailSetters.setUserRegistry(activity, app.userRegistryProvider.get())
            ItemDetailSetters.setPlaybackListener(activity, app.playbackEventListenerProvider.get())
            ItemDetailSetters.setGoogleAnalyticsTracker(activity, MeasurementProtocolTracker(activity))
            ItemDetailSetters.setAnalytics(activity, app.ga4TrackerProvider.get())
            ItemDetailSetters.setEventFormatter(activity, formatter)
            ItemDetailSetters.setKarteTracker(activity, app.karteTrackerProvider.get())
            ItemDetailSetters.setEventSink(activity, Bus)
        }

        private val viewModels: Map<Class<*>, () -> ViewModel> = mapOf(
            ItemDetailViewModel::class.java to {
                ItemDetailViewModel(
                    activity.application, handle!!, app.userRegistryProvider.get(), FrilRemoteDataSource(api, app.messagingApiProvider.get()),
                    RatPageViewTracker(), PermissionChecker(api, StateHolder(Permissions())), app.karteTrackerProvider.get(),
                    PostLikeTracker(StateHolder(null), TransactionStatusFetcher(api), app.firebaseTrackerProvider.get(),
                        MeasurementProtocolTracker(activity), app.firebaseTrackerProvider.get()),
                    ItemDeleter(api), NoSessionProfile, WarningFetcher(api),
                    NoSessionCategories, app.serverEnvRepositoryProvider.get(),
                    app.ga4TrackerProvider.get(), formatter,
                )
            },
            TelsaNoCampaignViewModel::class.java to {
                TelsaNoCampaignViewModel(
                    activity.application, CouponSuggestionsFetcher(api), ItemDetailFetcher(api), app.userRegistryProvider.get(),
                    MeasurementProtocolTracker(activity), app.ga4TrackerProvider.get(), app.serverEnvRepositoryProvider.get(),
                )
            },
            ItemDetailCommentViewModel::class.java to {
                ItemDetailCommentViewModel(
                    app.firebaseTrackerProvider.get(), MeasurementProtocolTracker(activity), app.userRegistryProvider.get(),
                    app.ga4TrackerProvider.get(), CommentRepository(api), Bus,
                )
            },
            ItemDetailImageViewModel::class.java to {
                ItemDetailImageViewModel(app.ga4TrackerProvider.get(), app.serverEnvRepositoryProvider.get())
            },
        )

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.mapValues { true }, this)

        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModels.mapValues { (_, make) -> Provider { make() } }
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class ItemDetailActivityTest {
    private val stub = ApiStubServer.start().apply {
        items[5L] = ApiStubServer.Item(5L, 7, "Linen shirt", 2800, 0, "h5")
        items[6L] = ApiStubServer.Item(6L, 7, "Wool coat", 9800, 0, "h6")
    }

    init {
        DetailMapper
        // The app's event loggers need the Facebook SDK, which a device starts from the manifest's
        // application id; the test starts it with a test id, its background work (settings and
        // event uploads) dropped so that nothing leaves the machine.
        FacebookSdk.setExecutor { }
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        // The app's host setting points its API at the stand-in.
        val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun showsTheItemThatTheGridOpens() {
        // A tap on an item of a grid opens the detail through the intent factory.
        val intent = ItemDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 5L, null, null)
        val controller = Robolectric.buildActivity(ItemDetailActivity::class.java, intent)
        val activity = controller.get()
        activity.componentManagerCache = DetailGraph(activity)
        controller.setup()
        waitFor { activity.supportActionBar?.title == "Linen shirt" }

        val item = activity.viewModel.getItem()!!
        assertEquals(5L, item.itemId)
        assertEquals(2800, item.price)
        assertEquals(7, item.sellerId)
    }
}
