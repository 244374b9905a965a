package jp.co.ixralia.fril.ui.settings

import analytics.AnalyticsEvent
import analytics.GA4ECommerceEvent
import analytics.GA4Screen
import analytics.ViewActions
import androidx.datastore.core.DataStore
import app.api.HeaderInterceptor
import app.auth.AuthenticationEvent
import app.auth.UserRepository
import app.geocoding.SettingsRepository
import app.network.ApiConverterFactory
import app.network.ApiService
import app.settings.compose.SettingsActionHandler
import app.settings.compose.UiEvent
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.flow.MutableStateFlow
import model.item.User
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.api.ApiStubServer
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class EmailReceptionSettingViewModelTest {
    private val stub = ApiStubServer.start()

    private val api = Retrofit.Builder().baseUrl(stub.baseUrl)
        .addConverterFactory(ApiConverterFactory.getInstance())
        .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build())
        .build().create(ApiService::class.java)

    private val analytics = object : ViewActions {
        override fun getState() = Tasks.forResult("")
        override fun showScreen(screen: GA4Screen) {}
        override fun showBanner(user: User?) {}
        override fun showFilter(filter: GA4ECommerceEvent) {}
        override fun showCount(count: Int?) {}
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun setLoading(isLoading: Boolean) {}
    }

    private val session = object : DataStore<AuthenticationEvent> {
        override val data = MutableStateFlow(AuthenticationEvent(true))
        override suspend fun updateData(transform: suspend (t: AuthenticationEvent) -> AuthenticationEvent) =
            transform(data.value).also { data.value = it }
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun showsTheStoredFlagAndTurnsTheSwitchBackWhenTheUpdateFails() {
        stub.settings.mailCampaign = false
        val viewModel = SavedSearchConditionNotificationSettingsViewModel(
            SettingsRepository(api, analytics), UserRepository(api, session), analytics,
        )
        val handler = SettingsActionHandler({}, viewModel)
        waitFor(frameMillis = 0) { viewModel.uiState.campaign == false }

        handler(UiEvent.CampaignCheck(true))
        waitFor(frameMillis = 0) { stub.settings.mailCampaign }
        assertEquals(true, viewModel.uiState.campaign)

        stub.stop()
        handler(UiEvent.CampaignCheck(false))
        waitFor(frameMillis = 0) { viewModel.uiState.campaign == true }
        assertTrue(viewModel.eventChannel.tryReceive().getOrNull() is EmailReceptionSettingScreenEvent.ShowToast)
    }
}
