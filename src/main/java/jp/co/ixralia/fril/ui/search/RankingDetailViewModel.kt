/*
 * Backs the ranking detail screen. At creation it reads the ranking id from saved state, puts the
 * shared search UI state into Loading and starts loading results for that id in viewModelScope.
 * Item actions and error reloads are handed to the search helpers, and a screen view is logged on
 * resume. Screen events reach the screen through a channel exposed as events.
 */
package jp.co.ixralia.fril.ui.search

import analytics.Analytics
import analytics.SearchContentRankingScreen
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.history.RankingFetcher
import app.deeplink.UriRouter
import app.search.ui.LoadSearchResultsCoroutine
import app.search.ui.LoadState
import app.search.ui.ReloadSearchAction
import app.search.ui.SearchAction
import app.search.ui.SearchActionHandler
import app.search.ui.SearchUiState
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RankingDetailViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    internal val rankingRepository: RankingFetcher,
    val frilSchemeUriRouterRepository: UriRouter,
    val tracker: Analytics,
) : ViewModel(), LifecycleAwareObserver {
    /**
     * A missing "ranking_id" entry falls back to 0, and that 0 is then used for loading.
     */
    val rankingId: Int = savedStateHandle["ranking_id"] ?: 0

    val uiState = SearchUiState()

    /**
     * A channel, so each event sent is received by only one collector of events.
     */
    val eventChannel = createDropOldestFlow<RankingDetailScreenEvent>()

    /** The screen events as the ranking screen collects them. */
    val events = eventChannel.receiveAsFlow()

    init {
        // Set before the load is launched, so the first state the screen sees is Loading and not
        // the default of SearchUiState.
        uiState.loadState = LoadState.Loading
        viewModelScope.launch {
            LoadSearchResultsCoroutine(this@RankingDetailViewModel, rankingId)(this)
        }
    }

    /** Item clicks of the ranking screen; navigating up is handled by the screen itself. */
    internal fun onAction(action: SearchAction) = SearchActionHandler({}, this)(action)

    fun onReloadWhenError() = ReloadSearchAction(this)()

    /**
     * Lifecycle resume is handed to LifecycleDispatcher together with this observer and its owner.
     */
    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    /** ランキング商品詳細表示 */
    override fun onResume() {
        // Logs the ranking screen view once per call.
        tracker.showScreen(SearchContentRankingScreen.event)
    }


    override fun onPauseEvent() {}

    override fun onStart() {}

    override fun onPause(owner: LifecycleOwner) {}

    /** 処理なし */
    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
