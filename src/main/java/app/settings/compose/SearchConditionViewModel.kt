package app.settings.compose

import analytics.Analytics
import analytics.Ga4Screen
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.createDropOldestFlow
import app.flow.CategoryFilterRepository
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tracks the saved-search notification screen and emits title strings built from the stored search
 * conditions.
 */
class SearchConditionViewModel(
    private val searchConditionRepository: SearchConditionRepository,
    private val generateSearchConditionTitleUseCase: CategoryFilterRepository,
    private val ga4Tracker: Analytics,
) : DefaultLifecycleObserver, ViewModel() {
    // states
    val loadingFlag = SavedSearchNotificationUiState()
    val conditionTitleFlow = createDropOldestFlow<List<String>>()

    /**
     * The loading collector is launched before setLoading(true) so the collector exists when the
     * first value is set.
     */
    init {
        viewModelScope.launch {
            loadingFlag.loadingFlow.collect {
                updateLoading(loadingFlag, it)
            }
        }
        loadingFlag.setLoading(true)
        viewModelScope.launch {
            val result = fetchSearchConditions()
            // On failure nothing is emitted, so conditionTitleFlow stays empty and no titles are
            // shown.
            if (result.isSuccess) {
                val conditions = result.getOrThrow()
                val conditionTexts = generateSearchConditionTitleUseCase.generateSearchConditionTitle(conditions)
                // tryEmit does not suspend; this flow is created to drop the oldest value, so the
                // newest list of titles is kept.
                conditionTitleFlow.tryEmit(conditionTexts)
            }
        }
    }

    // loads the saved search conditions off the main thread
    suspend fun fetchSearchConditions(): Result<SearchConditionList> = withContext(Dispatchers.IO) {
        // Any exception from the repository is returned as a failed Result rather than thrown to
        // the caller.
        runCatching {
            searchConditionRepository.loadSearchConditions()
        }
    }

    /**
     * Logs the screen view on each resume, not only once per creation.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        ga4Tracker.showScreen(Ga4Screen.NotificationSettingsSavedSearchScreen.SAVED_SEARCH_PUSH_SCREEN)
    }
}
