package app.webview

import android.net.Uri
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsEvent
import analytics.GA4ECommerceEvent
import analytics.GA4Screen
import analytics.ViewActions
import app.common2.ContextHolder
import app.host.config.HostEnv
import app.host.config.HostType
import app.host.config.ServerEnv
import app.host.config.ServerEnvHeaderProvider
import app.webview.di.StateHolder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import scheme.FrilSchemeUriRouterRepository
import model.item.User

@RunWith(RobolectricTestRunner::class)
class WebViewScreenTest {
    private val env = object : ServerEnvHeaderProvider {
        override val value = ServerEnv("", HostEnv(hostType = HostType.Local, webBaseUrl = "http://127.0.0.1:8080"), "")
        override val flow: Flow<ServerEnv> = flowOf(value)
        override fun provideEnvHeaders() = HashMap<String, String>()
        override fun provideCanaryHeader() = HashMap<String, String>()
    }
    private val screens = mutableListOf<GA4Screen>()
    private val tracker = object : ViewActions {
        override fun getState(): Task<String> = Tasks.forResult("")
        override fun showScreen(screen: GA4Screen) { screens += screen }
        override fun showBanner(user: User?) {}
        override fun showFilter(filter: GA4ECommerceEvent) {}
        override fun showCount(count: Int?) {}
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun setLoading(isLoading: Boolean) {}
    }

    @Test
    fun furusatoTabLoadsItsPageAndOpensLinksInTheInAppWebView() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = WebPageViewModel(
            env, FrilSchemeUriRouterRepository(), ContextHolder(activity.application), tracker,
            SavedStateHandle(mapOf("subtype_id" to 5, "title_for_tracking" to "ふるさと納税")),
        )
        val opened = mutableListOf<String>()
        activity.setContent {
            WebViewScreen(object : StateHolder {}, { opened += it }, { true }, viewModel = viewModel)
        }
        // Frames and the page load are posted: let the main looper's clock run until they are done.
        repeat(20) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) }

        val webView = findWebView(activity.window.decorView)
        assertEquals("http://127.0.0.1:8080/furusato?app=true", shadowOf(webView).lastLoadedUrl)
        assertEquals(EntrySetView.Loaded, viewModel.state.getStatus())
        assertTrue(screens.isNotEmpty())

        // A link in the page is not followed in the tab: it goes to the in-app web view.
        val link = Uri.parse("http://127.0.0.1:8080/items/7")
        val followed = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(link))
        ShadowLooper.idleMainLooper()
        assertTrue(followed)
        assertEquals(listOf(link.toString()), opened)
    }

    private fun request(uri: Uri) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun findWebView(view: android.view.View): WebView =
        view as? WebView ?: (0 until (view as android.view.ViewGroup).childCount)
            .firstNotNullOf { runCatching { findWebView(view.getChildAt(it)) }.getOrNull() }
}
