/*
 * Backs a category picker: it fills an observable item list from a repository and talks to the
 * view through one-shot events. The list holds either the full category list, with optional
 * suggestions above it, or the matches for the typed search text. Text changes reach it through
 * searchTextWatcher, which cancels any running load before launching a new one in viewModelScope.
 * The create lifecycle callback starts the first full load unless a query is already present. The
 * full list and the suggestions are kept in fields after their first successful fetch, so clearing
 * the query later does not fetch them again.
 */
package jp.co.ixralia.fril.ui.category

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import categoryselection.SelectCategoryListener
import categoryselection.SelectionType
import categorysize.Category
import categorysize.CategoryEntry
import app.itemdetail.CategoryDataSource
import com.google.android.gms.internal.measurement.n_2
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import disposable.DisposableContainer
import extensions.context
import extensions.getString
import jp.co.ixralia.fril.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import observable.LiveEvent
import observable.ObservableValue
import tracking.Ga4Event
import tracking.Ga4Param
import tracking.Ga4Tracker
import tracking.GoogleAnalyticsEvent
import tracking.GoogleAnalyticsTracker
import tracking.KarteTracker

/**
 * selectionType and suggestionQuery are supplied per screen through Factory, while the remaining
 * dependencies come from injection.
 */
class SelectCategoryViewModel @AssistedInject constructor(
        application: Application,
        private val categorySizeRepository: CategoryDataSource,
        @Assisted val selectionType: SelectionType,
        @Assisted val suggestionQuery: String,
        private val karteTracker: KarteTracker,
        private val googleAnalyticsTracker: GoogleAnalyticsTracker,
        private val ga4Tracker: Ga4Tracker
) : AndroidViewModel(application), LifecycleObserver, SelectCategoryAdapter.Listener {

    @AssistedFactory
    interface Factory {
        fun create(selectionType: SelectionType, suggestionQuery: String): SelectCategoryViewModel
    }

    /**
     * Cache written by getAllCategories on its first successful load; null means nothing has
     * loaded yet.
     */
    var allCategories: List<CategoryEntry>? = null

    /**
     * Cache for getSuggestionCategories; stays null while suggestionQuery is blank or while
     * requests keep failing.
     */
    var suggestionCategories: List<CategoryEntry>? = null
    /**
     * True after a search returned no entries, so the no-result message can be posted again when
     * the same query repeats or on a later create; reset whenever a different query starts.
     */
    var filterHasNoResult = false
    /**
     * Tracks whether the latest normalized text was non-empty; onCreate skips its full load while
     * this is true.
     */
    var hasQuery = false

    val items = ObservableArrayList<SelectCategoryAdapter.Item>()

    private val disposables = DisposableContainer()
    val searchQueryEvent = LiveEvent<String>()
    val reloadEvent = LiveEvent<Unit>()
    val categorySelectedEvent = LiveEvent<SelectCategory>()
    val categoryClickEvent = LiveEvent<Category>()
    val scrollEvent = LiveEvent<Unit>()
    val finishEvent = LiveEvent<Unit>()

    val loading = ObservableValue(false)
    val noResultMessage = LiveEvent<String>()

    init {
        // Each insertion notification emits scrollEvent, so a reload that clears and then adds
        // rows signals the view once; all other list changes are ignored.
        items.addOnListChangedCallback(object :
                ObservableList.OnListChangedCallback<ObservableList<SelectCategoryAdapter.Item>>() {
            override fun onChanged(sender: ObservableList<SelectCategoryAdapter.Item>) {
            }

            override fun onItemRangeChanged(sender: ObservableList<SelectCategoryAdapter.Item>, positionStart: Int, itemCount: Int) {
            }

            override fun onItemRangeInserted(sender: ObservableList<SelectCategoryAdapter.Item>, positionStart: Int, itemCount: Int) {
                scrollEvent.setValue(Unit)
            }

            override fun onItemRangeMoved(sender: ObservableList<SelectCategoryAdapter.Item>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            }

            override fun onItemRangeRemoved(sender: ObservableList<SelectCategoryAdapter.Item>, positionStart: Int, itemCount: Int) {
            }
        })
    }

    val searchTextWatcher = object : TextWatcher {

        // Query that started the most recent load, compared against each new text to skip
        // reloading identical input.
        private var lastQuery: String? = null

        private var searchJob: Job? = null

        // Example: typing "a" and then deleting it starts a search for "a", then a full load that
        // reuses allCategories if it is cached. Re-entering text that normalizes to lastQuery
        // launches nothing and only re-posts the no-result message when the last search was empty.
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: return
            val currentQuery = n_2.b(text)
            hasQuery = currentQuery.isNotEmpty()
            if (lastQuery == currentQuery) {
                if (filterHasNoResult) {
                    noResultMessage.postValue(context.getString(R.string.select_category_filter_no_result))
                }
                return
            }
            filterHasNoResult = false
            // Only the newest load is meant to run, so the previous job is cancelled before a new
            // one is assigned.
            searchJob?.cancel()
            // Blank text shows the full list instead of searching with an empty query.
            if (currentQuery.isBlank()) {
                loading.set(true)
                searchJob = viewModelScope.launch {
                    loadAllCategories()
                }
            } else {
                loading.set(true)
                searchJob = viewModelScope.launch {
                    searchCategories(currentQuery)
                }
            }
            lastQuery = currentQuery
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
    }

    val selectCategoryListener = SelectCategoryListener(this)

    /**
     * Runs on each ON_CREATE of the observed lifecycle. When text is present, the watcher has
     * already handled loading, so only a pending no-result message is repeated.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (!hasQuery) {
            loading.set(true)
            viewModelScope.launch {
                loadAllCategories()
            }
        }
        if (filterHasNoResult) {
            noResultMessage.postValue(context.getString(R.string.select_category_filter_no_result))
        }
    }

    /**
     * Releases disposables; coroutines in viewModelScope are cancelled separately when the view
     * model is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    override fun onCategoryClick(category: Category) =
            categoryClickEvent.setValue(category)

    override fun onCategorySelected(category: Category) {
        // Tracking happens only in CategorySearch mode, but every mode emits
        // categorySelectedEvent.
        if (selectionType == SelectionType.CategorySearch) {
            karteTracker.trackSearchCategorySelect()
            GoogleAnalyticsEvent.CategorySelect(
                    1,
                    category.id,
                    category.name
            ).let(googleAnalyticsTracker::trackEvent)
            listOf(
                    Ga4Param.StringParam("category_id", category.id.toString()),
                    Ga4Param.StringParam(
                            "first_category",
                            category.id.toString()
                    )
            ).let {
                Ga4Event(
                        "click_search_category_lv1_category",
                        "click",
                        it,
                        screenName = "\u3055\u304c\u3059_\u5927\u30ab\u30c6\u30b4\u30ea\u9078\u629e\u753b\u9762",
                        screenCategory = "\u5546\u54c1\u691c\u7d22>\u691c\u7d22\u753b\u9762"
                )
            }.let(ga4Tracker::logEvent)
        }
        categorySelectedEvent.setValue(SelectCategory(category.id, category.name))
    }

    /**
     * Suggestions are fetched first so they appear at the top, and the category header is added
     * only when suggestions exist. Example: 2 suggestions and 10 categories give a header, 2
     * suggestion rows, a divider, a header and 10 category rows, 16 items in all. If the full list
     * fails, items keep their previous contents and only loading is reset.
     */
    private suspend fun loadAllCategories() {
        val suggestionItems = createSuggestionItems(getSuggestionCategories())
        val result = runCatching { getAllCategories() }

        if (result.isSuccess) {
            items.clear()
            items.addAll(suggestionItems + createCategoryItems(result.getOrThrow(), suggestionItems.isNotEmpty()))
        }

        loading.set(false)
    }

    /**
     * Search results are not cached. A failed request leaves items and filterHasNoResult unchanged
     * and only clears loading.
     */
    private suspend fun searchCategories(query: String) {
        categorySizeRepository.getCategories(query).onSuccess {
            filterHasNoResult = it.isEmpty()
            items.clear()
            items.addAll(createCategoryItems(it, false))
            if (filterHasNoResult) {
                noResultMessage.postValue(context.getString(R.string.select_category_filter_no_result))
            }
        }

        loading.set(false)
    }

    /**
     * Empty entries produce no rows at all, not even a header, so an empty search shows a bare
     * list plus the message.
     */
    private fun createCategoryItems(entries: List<CategoryEntry>, withHeader: Boolean): List<SelectCategoryAdapter.Item> {
        if (entries.isEmpty()) {
            return emptyList()
        }
        val categories = entries.map { it.category }.toList()
        val result = mutableListOf<SelectCategoryAdapter.Item>()
        if (withHeader) {
            // Header id 1 marks the category list, while createSuggestionItems uses id 2 for the
            // suggestions header.
            result.add(SelectCategoryAdapter.Item.Header(1, getString(R.string.select_category_list)))
        }
        result.addAll(categories.map { SelectCategoryAdapter.Item.CategoryItem(it) })
        return result
    }

    // The full list is cached only after a successful load; a failure is rethrown.
    private suspend fun getAllCategories(): List<CategoryEntry> {
        allCategories?.let { return it }
        return categorySizeRepository.getCategories("")
                .onSuccess { allCategories = it }
                .getOrThrow()
    }

    /**
     * Wraps suggestions in their own header and a trailing divider that separates them from the
     * category list; returns nothing when there are no suggestions.
     */
    private fun createSuggestionItems(entries: List<CategoryEntry>): List<SelectCategoryAdapter.Item> {
        if (entries.isEmpty()) {
            return emptyList()
        }
        val result = mutableListOf<SelectCategoryAdapter.Item>()
        result.add(SelectCategoryAdapter.Item.Header(2, getString(R.string.category_suggestions_header)))
        result.addAll(entries.map { SelectCategoryAdapter.Item.SuggestionItem(it) })
        result.add(SelectCategoryAdapter.Item.Divider())
        return result
    }

    // Suggestions are optional: a blank query or a failed request yields an empty list.
    suspend fun getSuggestionCategories(): List<CategoryEntry> {
        if (suggestionQuery.isBlank()) {
            return emptyList()
        }
        suggestionCategories?.let { return it }
        return categorySizeRepository.getSuggestedCategories(suggestionQuery)
                .onSuccess { suggestionCategories = it }
                .getOrDefault(emptyList())
    }

    /**
     * Payload of categorySelectedEvent, copied from the chosen category's id and name.
     */
    data class SelectCategory(
            val id: Int,
            val name: String?
    )
}
