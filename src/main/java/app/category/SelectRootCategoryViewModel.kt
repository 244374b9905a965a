/*
 * Backs the root step of category selection. It loads the top categories, runs a text search and a
 * suggestion collector, and reports the user's pick as a CategorySelected event. Both collectors
 * start in init and read the UI state, which is saved through the SavedStateHandle. Clicks only
 * send events. Analytics are logged for suggestion taps, and on resume according to the selection
 * type.
 */
package app.category

import analytics.setTo
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.itemdetail.CategoryDataSource
import app.common2.createDropOldestFlow
import app.common2.LifecycleAwareObserver
import analytics.GA4Screen
import analytics.SelectCategoryLv1Screen
import analytics.Analytics
import kotlinx.coroutines.launch
import app.itemdetail.Category
import app.itemdetail.CategoryWithParents
import analytics.AnalyticsEvent
import analytics.setTo
import app.host.config.ServerEnvHeaderProvider
import user.UserRegistry

@OptIn(SavedStateHandleSaveableApi::class)
class SelectRootCategoryViewModel(
    internal val categorySizeRepository: CategoryDataSource,
    internal val serverEnvRepository: ServerEnvHeaderProvider,
    internal val userRegistry: UserRegistry,
    internal val ga4Tracker: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleAwareObserver {

    /**
     * A missing "type" argument throws at construction; the saver below and onResume both read
     * this value.
     */
    val type: SelectCategoryType =
        savedStateHandle.get<SelectCategoryType>("type") ?: throw IllegalStateException("Required value was null.")
    internal val suggestionQuery: String? = savedStateHandle.get("suggestion_query")

    /**
     * Restored through the saver when the handle holds saved data, otherwise built by
     * StateFactory. type is declared above, so it is already set when the saver captures it.
     */
    val _uiState: SearchUiState by savedStateHandle.saveable(
        saver = Saver(SearchStateSaver(), SearchStateFactory(type)),
        { StateFactory(0, this)() as SearchUiState }
    )
    private val rawEvents = createDropOldestFlow<CategoryEvent2>()
    val uiState: SearchUiState get() = _uiState
    val events get() = rawEvents
    val eventChannel get() = events

    init {
        val queryCollector = SearchQueryCollector(this)
        // Both collectors run in viewModelScope and are cancelled when the view model is cleared;
        // they are launched before the first load starts.
        viewModelScope.launch { queryCollector.run(this) }

        val suggestionCollector = SelectionSuggestionCollector(this)
        viewModelScope.launch { suggestionCollector.run(this) }
        loadRootCategories()
    }

    /** The top categories (those without a parent), in the master's order. */
    private fun loadRootCategories() {
        // fetchRootCategories returns a Result. Success stores the list and marks Loaded; failure
        // marks Error and leaves the earlier categories in place.
        viewModelScope.launch {
            categorySizeRepository.fetchRootCategories()
                .onSuccess { all ->
                    _uiState.categories = all
                    _uiState.loadState.value = LoadState.Loaded
                }
                .onFailure { _uiState.loadState.value = LoadState.Error }
        }
    }

    /**
     * Switching to Loading first lets the UI replace the error view while the new request runs.
     */
    fun onReloadWhenError() {
        _uiState.loadState.value = LoadState.Loading
        loadRootCategories()
    }

    fun onSearchQueryChange(query: String) {
        // SearchQueryCollector reads this field inside snapshotFlow, so a new distinct value
        // starts a search and cancels the one still running.
        _uiState.query = query
    }

    fun onRootCategoryClick(category: Category) {
        // trySend returns at once from the click handler, and its ChannelResult is not checked;
        // the other click handlers send the same event kind.
        events.trySend(CategoryEvent2.CategorySelected(category))
    }

    fun onSearchResultClick(item: CategoryWithParents) {
        events.trySend(CategoryEvent2.CategorySelected(item.category))
    }

    /** A suggested category for the item being listed: tracked, then picked. */
    fun onSuggestionClick(item: CategoryWithParents) {
        // Missing values become empty strings: a null current user id gives seller_user_id "", and
        // a match with no grandparent name gives first_category "". Grandparent, parent and the
        // category itself map to first, second and third.
        val params = listOf(
            "seller_user_id" setTo userRegistry.currentUserId()?.toString().orEmpty(),
            "category_id" setTo item.category.id.toString(),
            "first_category" setTo item.grandParentName.orEmpty(),
            "second_category" setTo item.parentName.orEmpty(),
            "third_category" setTo item.category.name.orEmpty(),
        )
        // The tap is tracked first, then the same selection event as a plain click is sent.
        ga4Tracker.trackEvent(AnalyticsEvent.ExhibitTapEvent("click_exhibit_category_suggestion", "click", params, screenName = "出品"))
        events.trySend(CategoryEvent2.CategorySelected(item.category))
    }

    /**
     * Of the lifecycle callbacks here, only the resume ones do any work.
     */
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStart() {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        // Listing reports a settings-screen view carrying the seller user id, empty when there is
        // none; every other type reports the shared level-one screen.
        when (type) {
            SelectCategoryType.Listing -> {
                val extras = listOf("seller_user_id" setTo (userRegistry.currentUserId()?.toString() ?: ""))
                ga4Tracker.showScreen(
                    GA4Screen.SettingsScreen("exhibit_select_category", "出品_カテゴリ設定画面", "出品", extras)
                )
            }
            else -> {
                ga4Tracker.showScreen(SelectCategoryLv1Screen.screen)
            }
        }
    }
}
