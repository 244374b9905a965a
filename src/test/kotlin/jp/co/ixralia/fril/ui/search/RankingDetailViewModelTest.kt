package jp.co.ixralia.fril.ui.search

import analytics.AnalyticsEvent
import analytics.GA4ECommerceEvent
import analytics.GA4Screen
import analytics.SearchContentRankingClickEvent
import analytics.ViewActions
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.HeaderInterceptor
import app.deeplink.UriRouter
import app.history.RankingFetcher
import app.network.ApiConverterFactory
import app.network.ApiService
import app.search.ui.LoadState
import app.search.ui.SearchAction
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import model.item.User
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.api.ApiStubServer

@RunWith(RobolectricTestRunner::class)
class RankingDetailViewModelTest {
    private val stub = ApiStubServer.start().apply {
        for (id in 1L..3L) items[id] = ApiStubServer.Item(id, 3, "item$id", 1000 * id.toInt(), 0, "h$id")
        rankings.rankings[7] = stubs.api.RankingEndpoints.Ranking("Popular bags", listOf(3L, 9L, 1L))
    }

    // Built the way app.api.ApiClientFactory builds the service.
    private val service = Retrofit.Builder().baseUrl(stub.baseUrl)
        .addConverterFactory(ApiConverterFactory.getInstance())
        .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build())
        .build().create(ApiService::class.java)

    private val tracked = mutableListOf<AnalyticsEvent>()
    private val tracker = object : ViewActions {
        override fun getState(): Task<String> = Tasks.forResult("")
        override fun showScreen(screen: GA4Screen) {}
        override fun showBanner(user: User?) {}
        override fun showFilter(filter: GA4ECommerceEvent) {}
        override fun showCount(count: Int?) {}
        override fun trackEvent(event: AnalyticsEvent) { tracked += event }
        override fun setLoading(isLoading: Boolean) {}
    }
    private val router = object : UriRouter {
        override fun canHandle(uri: Uri) = false
        override fun handle(uri: Uri) = false
    }

    @After
    fun stop() = stub.stop()

    private fun viewModel(id: Int) =
        RankingDetailViewModel(SavedStateHandle(mapOf("ranking_id" to id)), RankingFetcher(service), router, tracker)

    private fun awaitLoad(vm: RankingDetailViewModel) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.uiState.loadState != LoadState.Loading) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theRankingLoadsItsTitleAndItemsAndAClickOpensTheItemPage() {
        val vm = viewModel(7)
        awaitLoad(vm)
        assertEquals(LoadState.Loaded, vm.uiState.loadState)
        assertEquals("Popular bags", vm.uiState.summary)
        assertEquals(listOf("item3", "item1"), vm.uiState.items.map { it.title })

        vm.onAction(SearchAction.ItemSelected(1))
        assertEquals(listOf<AnalyticsEvent>(SearchContentRankingClickEvent.SEARCH_CONTENT_RANKING_CLICK), tracked)
        val event = vm.scope.tryReceive().getOrThrow() as RankingDetailScreenEvent.OpenUri
        assertEquals("${stub.baseUrl}item/h1", event.uri.toString())
    }

    @Test
    fun anUnknownRankingShowsTheErrorAndRetryLoadsItOnceItExists() {
        val vm = viewModel(8)
        awaitLoad(vm)
        assertEquals(LoadState.Error, vm.uiState.loadState)

        stub.rankings.rankings[8] = stubs.api.RankingEndpoints.Ranking("New", listOf(2L))
        vm.onReloadWhenError()
        awaitLoad(vm)
        assertEquals(LoadState.Loaded, vm.uiState.loadState)
        assertEquals(listOf("item2"), vm.uiState.items.map { it.title })
    }
}
