/*
 * Backs the campaign detail screen. At construction it reads the item id from saved state, keeps
 * UI state in a SettingsStateHolder and sends one-off effects through a channel. Each resume
 * starts a campaign load unless one is already running, and it logs a screen view.
 */
package jp.co.ixralia.fril.ui.itemdetail.campaign

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.GoogleAnalyticsTracker
import analytics.Screen
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.host.config.HostEnv
import app.itemdetail.ItemId
import app.messaging.UiString
import app.auth2.ScreenType
import app.telsano.TelsaNoRepository
import app.ui.state.SettingsStateHolder
import user.UserRegistry
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class CampaignDetailViewModel(
    application: Application,
    internal val userRegistry: UserRegistry,
    internal val googleAnalyticsTracker: GoogleAnalyticsTracker,
    internal val fetchTelsaNoCampaigns: TelsaNoRepository,
    internal val hostEnv: HostEnv,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), LifecycleAwareObserver {
    /**
     * Construction fails with IllegalArgumentException when no ItemId is stored under "itemId", so
     * the screen must be opened with that argument.
     */
    internal val itemId = savedStateHandle.get<ItemId>("itemId")
        ?.value
        ?: throw IllegalArgumentException("itemId is missing")
    internal val uiState = SettingsStateHolder()
    internal val effectChannel = createDropOldestFlow<CampaignDetailEffect>()
    /**
     * Because this flow reads from a channel, each effect goes to only one collector and is
     * consumed once.
     */
    internal val effects = effectChannel.receiveAsFlow()

    sealed interface CampaignDetailEffect {

        data class CampaignsError(val canNotEntry: Boolean) : CampaignDetailEffect
        data class FetchError(val uiString: UiString) : CampaignDetailEffect
        data class Browser(val url: String) : CampaignDetailEffect
        data class WebView(val url: String) : CampaignDetailEffect
        data class StartRegistration(val route: ScreenType) : CampaignDetailEffect
    }

    override fun onStart() {}

    override fun onResume() {
        with(uiState) {
            // The isRefreshing flag stops a second load while one is in flight. It is set before
            // launch, so a quick repeat resume sees it.
            if (isRefreshing.value) {
                return@with
            }
            isRefreshing.value = true
            viewModelScope.launch { CampaignLoadContinuation(this@CampaignDetailViewModel).invoke() }
        }
        // return@with leaves only the with block, so the screen view is logged on every resume,
        // including resumes that skip the load.
        googleAnalyticsTracker.onScreen(Screen.RewardDetail)
    }

    override fun onPauseEvent() {}

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

}
