/*
 * Builds WebPageViewModel from a fixed server environment, a scheme router repository, a no-op
 * Analytics object and saved state holding a subtype id and a tracking title. It then checks that
 * resuming without a network leaves the error state and the blank page.
 */
package app.webview

import android.app.Application
import android.net.ConnectivityManager
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import analytics.AnalyticsEvent
import analytics.GA4ECommerceEvent
import analytics.GA4Screen
import analytics.Analytics
import app.common2.ContextHolder
import app.host.config.HostEnv
import app.host.config.HostType
import app.host.config.ServerEnv
import app.host.config.ServerEnvHeaderProvider
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import model.item.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scheme.FrilSchemeUriRouterRepository

@RunWith(RobolectricTestRunner::class)
class WebPageViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The environment never changes: value and flow give the same local host settings, and each
     * header method returns a new empty map.
     */
    private val env = object : ServerEnvHeaderProvider {
        override val value = ServerEnv(
            "", HostEnv(hostType = HostType.Local, webBaseUrl = "http://127.0.0.1:8080", sanchokuUrl = "http://127.0.0.1:8080/sanchoku"), "",
        )
        override val flow: Flow<ServerEnv> = flowOf(value)
        override fun provideEnvHeaders() = HashMap<String, String>()
        override fun provideCanaryHeader() = HashMap<String, String>()
    }
    private val tracker = object : Analytics {
        override fun getAppInstanceId(): Task<String> = Tasks.forResult("")
        override fun showScreen(screen: GA4Screen) {}
        override fun setUserProperties(user: User?) {}
        override fun trackECommerceEvent(event: GA4ECommerceEvent) {}
        override fun setUserId(userId: Int?) {}
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun setNotificationBroadcastEnabled(enabled: Boolean) {}
    }

    /**
     * The subtype reaches the view model through the "subtype_id" saved-state key.
     */
    private fun viewModel(subtype: Int) = WebPageViewModel(
        env, FrilSchemeUriRouterRepository(), ContextHolder(app), tracker,
        SavedStateHandle(mapOf("subtype_id" to subtype, "title_for_tracking" to "産直・食品")),
    )

    @Test
    fun offlineGivesTheRetryStateAndKeepsTheBlankPage() {
        // A null active network makes the device report that it is offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val vm = viewModel(3)
        // The state is read right after onResume returns, so the offline result is set during this
        // call.
        vm.onResume()
        assertEquals(EntrySetView.Error, vm.state.getStatus())
        assertEquals(WebPage.BLANK, vm.state.page.value)
        // The blank page carries no extra headers.
        assertNull(vm.state.page.value?.additionalHeaders)
    }
}
