/*
 * Loads point-back campaigns for one item when the screen resumes and exposes one-off UI actions
 * as a flow. The item id is read once from saved state at construction. Each resume records a
 * screen view with analytics. The fetch runs at most once, because the loading flag is set before
 * launching and is never cleared here. A failed fetch is reported by sending CampaignsError
 * through the channel that backs uiState.
 */
package jp.co.ixralia.fril.ui.itemdetail.campaign

import analytics.GoogleAnalyticsEvent
import analytics.GoogleAnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineScopeFactory
import env.HostEnv
import item.ItemId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import lifecycle.LifecycleObserver
import message.ErrorInfo
import route.Route
import state.LoadingState
import usecase.FetchPointBackCampaigns
import user.UserRegistry

class TelsaNoCampaignViewModel(
    application: Application,
    private val userRegistry: UserRegistry,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val fetchTelsaNoCampaigns: FetchPointBackCampaigns,
    private val hostEnv: HostEnv,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), LifecycleObserver {
    private val itemId: Long

    init {
        // Construction throws IllegalArgumentException when the saved state has no itemId, and
        // only the raw Long value of ItemId is kept.
        itemId = requireNotNull(savedStateHandle.get<ItemId>("itemId")) { "itemId is missing" }.value
    }

    private val loadingState: LoadingState = LoadingState()
    private val scope: Channel<Action> = CoroutineScopeFactory.create()

    /**
     * Because the flow is built with receiveAsFlow, each action goes to a single collector and is
     * consumed once rather than replayed.
     */
    val uiState: Flow<Action> = scope.receiveAsFlow()

    override fun onResume() {
        // Campaigns are fetched only on the first resume
        if (!loadingState.flow.value) {
            loadingState.flow.value = true

            viewModelScope.launch {
                fetchTelsaNoCampaigns(itemId).onFailure {
                    scope.send(Action.CampaignsError(canNotEntry = false))
                }
            }
        }

        googleAnalyticsTracker.track(GoogleAnalyticsEvent.Screen.TelsaNoCampaign)
    }

    sealed interface Action {
        data class FetchError(val uiString: ErrorInfo) : Action

        data class StartRegistration(val route: Route) : Action

        data class Browser(val url: String) : Action
        data class WebView(val url: String) : Action
        data class CampaignsError(val canNotEntry: Boolean) : Action
    }
}
