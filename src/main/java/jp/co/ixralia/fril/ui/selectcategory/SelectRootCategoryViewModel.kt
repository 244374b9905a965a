/*
 * Drives the root-category screen with two coroutines started together: one loads the root
 * categories once, and the other turns each search query into keyword suggestions. Both write to
 * the same saved UI state. The `rootCategoriesLoaded` flag and the load state link them, so
 * suggestions are only fetched after the root load succeeds, and the suggestion path never sets
 * Loaded before then. Each resume sends a view event.
 */
package jp.co.ixralia.fril.ui.selectcategory

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import ar.LifecycleObserver
import cm.createEventChannel
import ct.ServerEnvRepository
import ey.CategoryLoadState
import ey.CategoryType
import ey.SelectRootCategoryUiStateImpl
import gt.GA4Tracker
import gt.SelectRootCategoryEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import app.itemdetail.CategoryDataSource
import w40.ErrorLogger

class SelectRootCategoryViewModel(
    val categorySizeRepository: CategoryDataSource,
    val serverEnvRepository: ServerEnvRepository,
    val ga4Tracker: GA4Tracker,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleObserver {

    val categoryType: CategoryType = checkNotNull(savedStateHandle.get<CategoryType>("type"))
    /**
     * Optional: null when the argument is absent.
     */
    val suggestionQuery: String? = savedStateHandle.get<String>("suggestion_query")

    /**
     * Saved across process death; a new state starts with an empty search query.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    val _uiState: SelectRootCategoryUiStateImpl by savedStateHandle.saveable(
        saver = SelectRootCategoryUiStateImpl.saver(categoryType),
        init = { SelectRootCategoryUiStateImpl(categoryType, "") }
    )

    val eventChannel = createEventChannel()

    /**
     * Set only after a successful root load, so a later suggestion result cannot replace an Error
     * state with Loaded.
     */
    private var rootCategoriesLoaded = false

    init {
        viewModelScope.launch {
            loadRootCategories()
        }
        viewModelScope.launch {
            observeSearchQuery()
        }
    }

    /**
     * This fires on every resume, not just the first.
     */
    override fun onResume() {
        ga4Tracker.track(SelectRootCategoryEvent.VIEW)
    }

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) = Unit

    private suspend fun loadRootCategories() {
        kotlin.runCatching {
            categorySizeRepository.fetchRootCategories()
        }.onSuccess {
            _uiState.rootCategories.value = it
            // The flag is set before Loaded so suggestions arriving after this point can keep the
            // state at Loaded.
            rootCategoriesLoaded = true
            _uiState.setLoadState(CategoryLoadState.Loaded)
        }.onFailure {
            ErrorLogger.e(it)
            _uiState.setLoadState(CategoryLoadState.Error)
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun observeSearchQuery() {
        val uiState = _uiState
        uiState.searchQuery
            .mapLatest {
                // An empty query clears the suggestions without making a request.
                if (it.isEmpty()) {
                    return@mapLatest emptyList()
                }

                // Until the root categories are loaded, queries also give an empty list and make
                // no request.
                if (uiState.loadState.old.value != CategoryLoadState.Loaded) {
                    return@mapLatest emptyList()
                }

                kotlin.runCatching {
                    categorySizeRepository.fetchKeywordSuggest(
                        uiState.categoryType,
                        it,
                        simple = false
                    )
                }.getOrElse {
                    // A failed request is logged and shown as no suggestions rather than an error
                    // state.
                    ErrorLogger.e(it)
                    emptyList()
                }
            }
            .collect {
                // Every result, including an empty one, overwrites the suggestions and resets the
                // state to Loaded once the root categories have loaded.
                uiState.suggestions.value = it
                if (rootCategoriesLoaded) {
                    uiState.setLoadState(CategoryLoadState.Loaded)
                }
            }
    }
}
