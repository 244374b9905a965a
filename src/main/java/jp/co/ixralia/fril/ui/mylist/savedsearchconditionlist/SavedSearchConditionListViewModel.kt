package jp.co.ixralia.fril.ui.mylist.savedsearchconditionlist

import analytics.KarteTracker
import analytics.SavedSearchScreen
import analytics.Analytics
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.component.AppComponent
import app.flow.CategoryFilterRepository
import app.itemlist.ui.ItemListLoader
import app.itemlist.ui.ItemListStateHolder
import app.paging.PagedContent
import app.ui.SnackbarHelper
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import app.coroutines.AppDispatchers
import kotlinx.coroutines.withContext

class SavedSearchConditionListViewModel(
    private val searchConditionRepository: SearchConditionRepository,
    private val generateSearchConditionTitleUseCase: CategoryFilterRepository,
    private val ga4Tracker: Analytics,
    private val karteTracker: KarteTracker
) : ViewModel(), LifecycleAwareObserver {

    val uiState = ItemListStateHolder<SavedSearchConditionListItem>()
    val snackbarHelper = SnackbarHelper()

    /** One-time events for the screen (an item or a condition to open). */
    val effects = createDropOldestFlow<SavedSearchConditionListScreenEvent>()

    val pagedItems = ItemListLoader(
        viewModelScope = viewModelScope,
        snackbarHostState = snackbarHelper,
        SavedSearchConditionListItem::id,
        uiState = uiState,
        getItems = ::fetchConditions
    )

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        // Paging is refreshed before the screen events are sent on each resume.
        pagedItems.onResume()

        // Sent on every resume; the Karte view below is sent once.
        ga4Tracker.showScreen(SavedSearchScreen.SAVED_SEARCH_SCREEN)

        // The Karte page view is sent only once per view model.
        if(!isKarteSent) {
            karteTracker.trackViewSavedSearchConditionList()
            isKarteSent = true
        }
    }

    // Loads the next page of five saved conditions and builds their list items off the main thread.
    private suspend fun fetchConditions(lastId: Long?) =
        searchConditionRepository.getTimelineSearchConditions(5, lastId).mapCatching { page ->
            withContext(AppDispatchers.default) {
                // Titles are generated here, on the default dispatcher, so each list item carries
                // its title when built; a title that can't be made is left empty.
                PagedContent(page.page.orEmpty().map { condition ->
                    SavedSearchConditionListItem(condition, generateSearchConditionTitleUseCase
                        .fetchSizes(condition.savedSearchCondition.condition, false).getOrDefault(""))
                }, page.hasNext)
            }
        }

    private suspend fun showError(e: Throwable) {
        val snackbarHostState = snackbarHelper
        // Any snackbar already shown is dismissed first, so the new error replaces it rather than
        // queueing behind it.
        snackbarHostState.currentSnackbar?.dismiss()
        snackbarHostState.showSnackbar(ErrorMessages.toUiError(e))
    }

    private var isKarteSent: Boolean = false

    companion object {
        /** Builds the view model on the app component's and the session's parts. */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                val app = EntryPoints.get(application, AppComponent::class.java)
                val session = EntryPoints.get(app.authComponentProvider.get(), auth.AuthComponent::class.java)
                SavedSearchConditionListViewModel(
                    session.getSearchConditionRepository(),
                    CategoryFilterRepository(application, session.getBankRepository(), session.getCategoryDataSource()),
                    app.ga4TrackerProvider.get(),
                    app.karteTrackerProvider.get(),
                )
            }
        }
    }
}
