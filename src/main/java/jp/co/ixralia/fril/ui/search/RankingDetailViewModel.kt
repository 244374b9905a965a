package jp.co.ixralia.fril.ui.search

import analytics.Analytics
import analytics.SearchContentRankingScreen
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import common.createDropOldestFlow
import app.history.RankingFetcher
import app.deeplink.UriRouter
import app.search.ui.RankingLoadState
import ui.SearchUiState
import kotlinx.coroutines.launch

class RankingDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val rankingRepository: RankingFetcher,
    private val frilSchemeUriRouterRepository: UriRouter,
    private val ga4Tracker: Analytics,
) : ViewModel(), LifecycleAwareObserver {
    /**
     * Falls back to 0 when "ranking_id" is missing from the saved state.
     */
    private val rankingId: Int = savedStateHandle["ranking_id"] ?: 0

    private val uiState = SearchUiState()

    /**
     * The buffer drops its oldest event when full.
     */
    private val mutableEvents = createDropOldestFlow<RankingDetailScreenEvent>()


    init {
        // Set before the launch so the UI already shows Loading before the first fetch result
        // arrives.
        uiState.loadState = RankingLoadState.Loading
        viewModelScope.launch {
            // Loading starts once, when the ViewModel is created. It does not restart on resume.
            uiState.loadSearchResults(rankingId)
        }
    }

    /** ランキング商品詳細表示 */
    override fun onResume() {
        // Reported on every resume, not only on the first display.
        ga4Tracker.showScreen(SearchContentRankingScreen)
    }


    override fun onPause(owner: LifecycleOwner) {}

    /** 処理なし */
    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
