package app.category

import analytics.Ga4Parameters
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.itemdetail.CategoryDataSource
import common.CoroutineLauncherHolder
import app.common2.LifecycleAwareObserver
import analytics.Ga4Screen
import analytics.SelectCategoryLv1Screen
import analytics.ViewActions
import kotlinx.coroutines.launch
import app.host.config.ServerEnvHeaderProvider
import user.UserRegistry

@OptIn(SavedStateHandleSaveableApi::class)
class SelectRootCategoryViewModel(
    internal val categorySizeRepository: CategoryDataSource,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val userRegistry: UserRegistry,
    private val ga4Tracker: ViewActions,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleAwareObserver {

    /**
     * The type argument is required, and a missing value throws while the view model is being
     * constructed.
     */
    private val type: SelectCategoryType =
        savedStateHandle.get<SelectCategoryType>("type") ?: throw IllegalStateException("Required value was null.")
    private val suggestionQuery: String? = savedStateHandle.get("suggestion_query")

    /**
     * State is kept in the saved state handle so the query and results survive process recreation.
     * Restoring it rebuilds the state using type.
     */
    val _uiState: SearchUiState by savedStateHandle.saveable(
        Saver(SearchStateSaver(), SearchStateFactory(type)),
        StateFactory(0, this)
    )
    private val rawEvents = CoroutineLauncherHolder.createEvents()

    /**
     * Both collectors run for the whole life of the view model and stop when viewModelScope is
     * cancelled.
     */
    init {
        val queryCollector = SearchQueryCollector(this)
        viewModelScope.launch { queryCollector.run(this) }

        val suggestionCollector = SelectionSuggestionCollector(this)
        viewModelScope.launch { suggestionCollector.run(this) }
    }

    override fun onCreate() {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStart() {}

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * The screen view is reported on every resume, so coming back to this screen logs it again.
     */
    override fun onResume() {
        when (type) {
            SelectCategoryType.Listing -> {
                // When no user is signed in, seller_user_id is sent as an empty string.
                val extras = Ga4Parameters.of("seller_user_id", userRegistry.currentUserId()?.toString() ?: "")
                ga4Tracker.showScreen(
                    Ga4Screen.SettingsScreen("exhibit_select_category", "出品_カテゴリ設定画面", "出品", extras)
                )
            }
            else -> {
                ga4Tracker.showScreen(SelectCategoryLv1Screen)
            }
        }
    }
}
