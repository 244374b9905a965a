package jp.co.ixralia.fril.ui.itemdetail.campaign

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.GoogleAnalyticsTracker
import analytics.Screen
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.flow.toFlow
import app.host.config.HostEnv
import app.itemdetail.ItemId
import app.messaging.UiString
import app.auth2.ScreenType
import app.telsano.ItemDetailFetcher
import app.ui.state.SettingsStateHolder
import user.UserRegistry
import kotlinx.coroutines.launch

internal class CampaignDetailViewModel(
    application: Application,
    private val userRegistry: UserRegistry,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val fetchTelsaNoCampaigns: ItemDetailFetcher,
    private val hostEnv: HostEnv,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), LifecycleAwareObserver {
    /**
     * Construction fails with IllegalArgumentException when the saved state lacks "itemId", so the
     * screen must be opened with it.
     */
    private val itemId = savedStateHandle.get<ItemId>("itemId")
        ?.value
        ?: throw IllegalArgumentException("itemId is missing")
    private val uiState = SettingsStateHolder()
    /**
     * Effects go into a drop-oldest flow, so a burst beyond capacity discards earlier effects
     * rather than suspending.
     */
    private val scope = createDropOldestFlow<CampaignDetailEffect>()
    private val stateFlow = scope.toFlow()

    sealed interface CampaignDetailEffect {

        data class CampaignsError(val canNotEntry: Boolean) : CampaignDetailEffect
        data class FetchError(val uiString: UiString) : CampaignDetailEffect
        data class Browser(val url: String) : CampaignDetailEffect
        data class WebView(val url: String) : CampaignDetailEffect
        data class StartRegistration(val route: ScreenType) : CampaignDetailEffect
    }

    override fun onStart() {}

    /**
     * Runs on every resume; the isRefreshing flag stops a second load while one is in flight.
     */
    override fun onResume() {
        with(uiState) {
            if (isRefreshing.value) {
                // Leaves only the with block, so the screen view is still tracked while a refresh
                // is running.
                return@with
            }
            // Set before launching so a quick second resume sees the flag and skips.
            isRefreshing.value = true
            viewModelScope.launch { loadCampaigns() }
        }
        googleAnalyticsTracker.onScreen(Screen.RewardDetail)
    }

    override fun onPauseEvent() {}

}
