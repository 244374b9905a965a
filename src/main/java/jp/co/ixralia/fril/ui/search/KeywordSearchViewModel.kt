/*
 * Backs the keyword search screen: on creation it syncs stored keyword stocks, and it keeps screen
 * state under a saved key. It also reports to several trackers. Each suggestion log carries the
 * session key, a fresh search id chained to the previous one, and the time since the last log.
 * Screen views are tracked on every onResume. Executed searches go to GA4 through a companion
 * extension that reads this view model's private trackers.
 */
package jp.co.ixralia.fril.ui.search

import android.app.Application
import androidx.camera.core.impl.u_2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ar.LifecycleObserver
import bt.AutoCompleteType
import bt.SearchCompleteRepository
import bt.SearchCondition
import bt.SearchHistoryRepository
import bt.SearchType
import c00.launch
import cm.CoroutineScopeFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dx.UiState
import app.flow.CategoryFilterRepository
import f00.stateIn
import gt.GA4Event
import gt.GA4Tracker
import gt.GoogleAnalyticsEvent
import gt.GoogleAnalyticsTracker
import gt.Ga4ParamsGenerator
import gt.RakumaRatTracker
import gt.ScreenName
import gt.SearchLog
import `is`.EventTracker
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlin.random.Random
import ks.FilterMode
import ks.SearchSort
import x5.saveable

@HiltViewModel
class KeywordSearchViewModel @Inject constructor(
    application: Application,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val searchCompleteRepository: SearchCompleteRepository,
    private val generateSearchConditionTitleUseCase: CategoryFilterRepository,
    private val eventTracker: EventTracker,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val ga4Tracker: GA4Tracker,
    private val ga4ParamsGenerator: Ga4ParamsGenerator,
    private val rakumaRatTracker: RakumaRatTracker,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Stored under "ui_state" with UiState.Saver in savedStateHandle; the lambda supplies a fresh
     * UiState when nothing is stored.
     */
    private val uiState: UiState = savedStateHandle.saveable("ui_state", UiState.Saver) { UiState() }

    private val scope = CoroutineScopeFactory.create()

    /**
     * Built on the scope from CoroutineScopeFactory, not on viewModelScope, which only the init
     * sync uses.
     */
    val uiStateFlow = scope.stateIn()

    // Random 16-digit hex key identifying this screen session in search logs.
    private val sessionKey: String = (1..16).map { Random.nextInt(16).toString(16) }.joinToString("")

    /**
     * Set at construction, so the first log's elapsed time counts from when this view model was
     * created.
     */
    private var lastSearchDate: Date = Date()
    /**
     * Each log passes the current searchId as its previous id and then replaces it, e.g. ids A
     * then B give a second log with new B and previous A.
     */
    private var searchId: String? = null
    private var previousSearchId: String? = null
    private var lastKeyword: String? = null
    private var searchIndex = 0

    /**
     * Runs in viewModelScope, so the sync is cancelled if the view model is cleared first.
     */
    init {
        viewModelScope.launch {
            searchHistoryRepository.syncKeywordStocks()
        }
    }

    // Logs the entered input together with the shown candidates; skipped while the search box is empty.
    private fun sendSearchLog(suggestions: List<String>, input: String) {
        if (uiState.current.searchBox.text.isNotEmpty()) {
            // Dashes are stripped, leaving 32 hex characters.
            val newSearchId = UUID.randomUUID().toString().replace("-", "")
            val now = Date()
            // Elapsed is taken before lastSearchDate moves, e.g. a last log at 1000 ms and now
            // 1500 ms gives "500"; the log then carries the new date.
            val elapsed = (now.time - lastSearchDate.time).toString()
            lastSearchDate = now
            rakumaRatTracker.track(
                SearchLog.Suggest(
                    suggestions,
                    uiState.current.searchBox.text,
                    input,
                    sessionKey,
                    newSearchId,
                    searchId,
                    lastSearchDate,
                    elapsed,
                    searchIndex,
                    null,
                    0,
                ),
            )
            // These shifts run after tracking, so the log above still saw the old searchId.
            previousSearchId = searchId
            searchId = newSearchId
            lastKeyword = input
        }
    }

    /**
     * Runs on every resume, so returning to the screen counts as another view in both trackers.
     */
    override fun onResume() {
        googleAnalyticsTracker.track(GoogleAnalyticsEvent.SearchScreen.VIEW)
        ga4Tracker.screen(ScreenName.KEYWORD_SEARCH)
    }

    sealed interface SearchEvent {
        data class OpenSearchResult(
            val condition: SearchCondition,
            val type: SearchType,
            val autoCompleteType: AutoCompleteType?,
        ) : SearchEvent

        data class OpenDetailSearch(val condition: SearchCondition) : SearchEvent
    }

    companion object {
        /**
         * As an extension inside the companion it can reach this view model's private trackers and
         * getApplication; runCatching drops any exception from building the params or tracking, so
         * it never reaches the caller.
         */
        private suspend fun KeywordSearchViewModel.emitSearchEvent(condition: SearchCondition) {
            runCatching {
                // A sortId with no matching SearchSort option yields an empty label, while a null
                // sortId or label yields null; the include flag is true only for
                // FilterMode.INCLUDE.
                ga4Tracker.track(
                    GA4Event.SearchExecuted(
                        condition.query,
                        condition.queryType,
                        ga4ParamsGenerator.categoryParam(condition.categoryIds),
                        ga4ParamsGenerator.brandParam(condition.brandIds),
                        ga4ParamsGenerator.sizeParam(condition.sizeGroupId, condition.sizeIds),
                        ga4ParamsGenerator.conditionParam(condition.conditionIds),
                        condition.startPrice,
                        condition.endPrice,
                        ga4ParamsGenerator.sortParam(condition.sortKey),
                        condition.sortId?.let { sortId ->
                            getApplication<Application>().getString(
                                SearchSort.Option.all().firstOrNull { option -> option.id == sortId }?.labelRes ?: return@let ""
                            )
                        },
                        condition.label?.let { getApplication<Application>().getString(it.labelRes) },
                        condition.enabled,
                        condition.mode == FilterMode.INCLUDE,
                        false,
                        u_2.c(this, condition.pattern.id),
                    ),
                )
            }
        }
    }
}
