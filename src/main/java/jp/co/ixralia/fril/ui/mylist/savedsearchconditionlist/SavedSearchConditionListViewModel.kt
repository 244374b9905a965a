package jp.co.ixralia.fril.ui.mylist.savedsearchconditionlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.ErrorMapper
import ar.LifecycleObserver
import cm.CoroutineScopeFactory
import ez.GenerateSearchConditionTitleUseCase
import gt.GA4Tracker
import gt.KarteTracker
import gt.SavedSearchScreen
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import jp.co.ixralia.fril.ui.mylist.common.PagedListViewModel
import kx.TabState
import px.PinViewModelFactory
import app.coroutines.AppDispatchers
import kotlinx.coroutines.withContext

class SavedSearchConditionListViewModel(
    private val searchConditionRepository: SearchConditionRepository,
    private val generateSearchConditionTitleUseCase: GenerateSearchConditionTitleUseCase,
    private val ga4Tracker: GA4Tracker,
    private val karteTracker: KarteTracker
) : ViewModel(), LifecycleObserver {

    private val uiState: PinViewModelFactory = PinViewModelFactory()
    private val coroutineScope = CoroutineScopeFactory.create()

    val pagedItems = PagedListViewModel(
        viewModelScope = viewModelScope,
        snackbarHostState = uiState.errorHandler,
        TabState.Section.Item::id,
        uiState = uiState,
        getItems = ::fetchConditions
    )

    override fun onResume() {
        // Paging is refreshed before the screen events are sent on each resume.
        pagedItems.onResume()

        // Sent on every resume; the Karte view below is sent once.
        ga4Tracker.trackScreen(SavedSearchScreen)

        // The Karte page view is sent only once per view model.
        if(!isKarteSent) {
            karteTracker.trackViewSavedSearchConditionList()
            isKarteSent = true
        }
    }

    // Loads the next page of five saved conditions and builds their list items off the main thread.
    private suspend fun fetchConditions(lastId: Long?) =
        searchConditionRepository.get(5, lastId).mapCatching { conditions ->
            withContext(AppDispatchers.default) {
                // Titles are generated here, on the default dispatcher, so each list item carries
                // its title when built.
                conditions.map { condition ->
                    TabState.Section.Item(condition, generateSearchConditionTitleUseCase(condition))
                }
            }
        }

    private suspend fun showError(e: Throwable) {
        val snackbarHostState = uiState.errorHandler
        // Any snackbar already shown is dismissed first, so the new error replaces it rather than
        // queueing behind it.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showError(ErrorMapper.toErrorInfo(e))
    }

    private var isKarteSent: Boolean = false
}
