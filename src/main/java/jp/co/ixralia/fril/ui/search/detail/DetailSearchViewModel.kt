package jp.co.ixralia.fril.ui.search.detail

import analytics.Ga4Screen
import analytics.ViewActions
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import catalog.Category
import app.itemdetail.CategoryDataSource
import app.itemdetail.SizeGroup
import app.common2.DropOldestFlow
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import app.common2.savedStateProperty
import app.coroutines.AppDispatchers
import jp.co.ixralia.fril.model.BankRepository
import app.search.SearchCondition
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorHandler
import app.messaging.UiString
import app.listing4.Carriage
import app.listing4.ItemStatus
import app.listing4.PercentOption
import selection.SelectionType

@OptIn(SavedStateHandleSaveableApi::class)
class DetailSearchViewModel(
    private val masterDataRepository: BankRepository,
    private val categorySizeRepository: CategoryDataSource,
    private val ga4Tracker: ViewActions,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleAwareObserver {

    private var initialSelectionType by savedStateHandle.savedStateProperty<SelectionType?>("initial_selection_type", null)
    private val externalSearchCondition by savedStateHandle.savedStateProperty("initial_search_condition", SearchCondition.EMPTY)
    /**
     * Restored from saved state when present; the factory only runs on first creation, seeding the
     * state from the condition passed in.
     */
    private val _uiState by savedStateHandle.saveable(DetailSearchScreenUiStateImpl.Saver) {
        DetailSearchScreenUiStateImpl(externalSearchCondition)
    }

    private val pendingJobs = DropOldestFlow<DetailSearchScreenEvent>()

    fun launchLoad(block: suspend () -> Unit, shouldShowLoading: Boolean) {
        viewModelScope.launch {
            // The flag is reset only after block returns normally; each loader catches its own
            // failures so this is reached.
            if (shouldShowLoading) _uiState.isLoading = true
            block()
            if (shouldShowLoading) _uiState.isLoading = false
        }
    }

    fun showError(message: UiString) {
        viewModelScope.launch {
            // Any visible message is dismissed first so only one is shown at a time.
            val snackbarHostState = _uiState.sortedState
            // Only one message is shown at a time
            snackbarHostState.currentSnackbar?.dismiss()
            snackbarHostState.showSnackbar(message)
        }
    }

    private fun loadCategoryNames(isFirst: Boolean) {
        val categoryIds = _uiState.selectedItems
        if (categoryIds.isEmpty()) {
            _uiState.setColorNames(CategorySizeNames.EMPTY)
            return
        }
        // On first load, the spinner is skipped when restored state already holds names, so a
        // restored screen does not flash loading over data it already shows.
        val shouldShowLoading = if (isFirst) _uiState.shippingInfo == CategorySizeNames.EMPTY else true
        launchLoad(
            {
                val result = runCatching {
                    withContext(AppDispatchers.background) {
                        // All child-category fetches run in parallel; getOrThrow makes any single
                        // failure cancel the rest and fail the whole result, so names are shown
                        // for all ids or none.
                        coroutineScope {
                            categoryIds.map { categoryId ->
                                async { categorySizeRepository.fetchChildCategories(categoryId).getOrThrow() }
                            }.awaitAll()
                        }
                    }
                }
                result.onSuccess { categories ->
                    updateSelectedCategories(categories)
                }
                result.onFailure { throwable ->
                    ErrorHandler.handle(RuntimeException("Failed to load category names", throwable))
                    // Only when nothing was ever shown are the selected ids cleared, so a failed
                    // refresh keeps earlier names and ids instead of leaving ids with no visible
                    // label.
                    if (_uiState.shippingInfo == CategorySizeNames.EMPTY) {
                        _uiState.setSizeIds(emptyList())
                    }
                    ErrorMessages.toUiString(throwable).let { showError(it) }
                }
            },
            shouldShowLoading,
        )
    }

    private fun updateSelectedCategories(
        categories: List<Category>,
    ) {
        _uiState.setColorNames(
            when {
                // A single category that has children is shown by its own name and marked hasMore;
                // otherwise the names are joined, e.g. two categories give "A, B" with hasMore
                // false.
                categories.size == 1 && categories[0].childIds.isNotEmpty() -> {
                    CategorySizeNames(name = categories[0].name ?: "", hasMore = true)
                }

                else -> {
                    CategorySizeNames(
                        name = categories.joinToString(", ") { it.name ?: "" },
                        hasMore = false,
                    )
                }
            },
        )
    }

    private fun loadSizeNames(isFirst: Boolean) {
        val sizeGroupId = _uiState.selectSizesDialogSizeGroupIdState.intValue
        // A size group id of 0 means no size group is selected.
        if (sizeGroupId == 0) {
            _uiState.setSizeNames(CategorySizeNames.EMPTY)
            return
        }
        // Read before launching so the names match the ids selected at call time, not ones changed
        // while the fetch runs.
        val sizeIds = _uiState.pendingItems
        val shouldShowLoading = if (isFirst) _uiState.brandInfo == CategorySizeNames.EMPTY else true
        launchLoad(
            {
                categorySizeRepository.fetchGrandParentCategory(sizeGroupId)
                    .onSuccess { grandParent ->
                        updateSelectedSizes(grandParent, sizeIds)
                    }
                    .onFailure { throwable ->
                        ErrorHandler.handle(RuntimeException("Failed to load size names", throwable))
                        // As with categories, the group and sizes are reset only when no size
                        // names were ever shown.
                        if (_uiState.brandInfo == CategorySizeNames.EMPTY) {
                            _uiState.setSelectSizeGroupDialogSizeGroupId(0)
                            _uiState.setSizeGroupIds(emptyList())
                        }
                        ErrorMessages.toUiString(throwable)
                            .let { showError(it) }
                    }
            },
            shouldShowLoading,
        )
    }

    private fun updateSelectedSizes(sizeGroup: SizeGroup, sizeIds: List<Int>) {
        // No specific sizes means the whole group is selected, so the group name is shown with
        // hasMore.
        if (sizeIds.isEmpty()) {
            _uiState.setSizeNames(
                CategorySizeNames(name = sizeGroup.name ?: "", hasMore = true),
            )
        } else {
            // Sizes are matched across every size type of the group; ids not found in it are
            // dropped from the label.
            val allSizes = sizeGroup.sizeTypes.flatMap { it.sizes }
            val selectedSizes = allSizes.filter { it.id in sizeIds }
            _uiState.setSizeNames(
                CategorySizeNames(
                    name = selectedSizes.joinToString(", ") { it.name ?: "" },
                    hasMore = false,
                ),
            )
        }
    }

    /**
     * Without a category there is nothing to narrow by, so the group picker opens directly. With
     * exactly one visible group, that group is chosen without asking.
     */
    fun loadSizeGroups() {
        val categoryIds = _uiState.selectedItems
        if (categoryIds.isEmpty()) {
            _uiState.isSelectTransactionTypeDialogVisibleState.value = true
            return
        }

        launchLoad(
            {
                // Only the first selected category decides which size groups are offered.
                categorySizeRepository.fetchSizeGroup(categoryIds[0])
                    .onSuccess { sizeGroups ->
                        val visibleGroups = sizeGroups.filterNot { it.isHidden }
                        if (visibleGroups.size == 1) {
                            _uiState.selectSizesDialogSizeGroupIdHolder.intValue = visibleGroups[0].id
                        } else {
                            _uiState.isSelectTransactionTypeDialogVisibleState.value = true
                        }
                    }
                    .onFailure { throwable ->
                        ErrorHandler.handle(RuntimeException("Failed to get available size groups", throwable))
                        ErrorMessages.toUiString(throwable)
                            .let { showError(it) }
                    }
            },
            true,
        )
    }

    private fun applySearchCondition(conditions: SearchCondition) {
        _uiState.conditionState.setTextAndPlaceCursorAtEnd(conditions.query ?: "")
        val excludeQuery = conditions.excludedQuery ?: ""
        _uiState.brandNamesState.setTextAndPlaceCursorAtEnd(excludeQuery)
        val brandIds = conditions.brandIds ?: emptyList()
        // Each name lookup runs only when its ids differ from the current ones, so re-applying the
        // same condition triggers no extra requests; the label is cleared first so stale names
        // never sit beside new ids.
        if (_uiState.availableItems != brandIds) {
            _uiState.setCategoryIds(brandIds)
            _uiState.setQuery("")
            loadBrandNames(isFirst = false)
        }
        val categoryIds = conditions.categoryIds ?: emptyList()
        if (_uiState.selectedItems != categoryIds) {
            _uiState.setSizeIds(categoryIds)
            _uiState.setColorNames(CategorySizeNames.EMPTY)
            loadCategoryNames(isFirst = false)
        }
        val sizeGroupId = conditions.sizeGroupId ?: 0
        val sizeIds = conditions.sizeIds ?: emptyList()
        // A change in either the group or the size ids invalidates the size label.
        if (_uiState.selectSizesDialogSizeGroupIdState.intValue != sizeGroupId || _uiState.pendingItems != sizeIds) {
            _uiState.setSelectSizeGroupDialogSizeGroupId(sizeGroupId)
            _uiState.setSizeGroupIds(sizeIds)
            _uiState.setSizeNames(CategorySizeNames.EMPTY)
            loadSizeNames(isFirst = false)
        }
        _uiState.setSelectSizeGroupDialogSizeGroupId(conditions.sizeGroupId ?: 0)
        _uiState.setSizeGroupIds(conditions.sizeIds ?: emptyList())
        _uiState.setConditions(conditions.itemColors ?: emptyList())
        _uiState.priceFilterState.setTextAndPlaceCursorAtEnd(conditions.minPrice?.toString() ?: "")
        _uiState.transactionTypeState.setTextAndPlaceCursorAtEnd(conditions.maxPrice?.toString() ?: "")
        _uiState.sizeGroupState.value = conditions.itemConditions ?: emptyList()
        _uiState.searchOrderState.value = conditions.transactionType
        _uiState.filterState.value = conditions.officialShopFilter ?: ItemStatus.NO_FILTER
        _uiState.superKangenFilterState.value = conditions.superKangenFilter ?: PercentOption.NO_FILTER
        // Only an explicit true turns these on; null counts as off.
        _uiState.isSelectBrandsDialogVisibleState.value = conditions.anonymousShipping == true
        _uiState.isSelectCategoriesVisibleState.value = conditions.carriage == Carriage.INCLUDE
    }

    fun loadBrandNames(isFirst: Boolean) {
        val brandIds = _uiState.availableItems
        if (brandIds.isEmpty()) {
            _uiState.setQuery("")
            return
        }
        // Same rule as the other loaders: a spinner always on refresh, and on first load only when
        // no brand names are cached.
        val shouldShowLoading = !isFirst || _uiState.description.isEmpty()
        launchLoad(
            {
                masterDataRepository.saveAll(brandIds)
                    .onSuccess { brands ->
                        _uiState.setQuery(brands.joinToString(", ") { it.name })
                    }
                    .onFailure { throwable ->
                        ErrorHandler.handle(RuntimeException("Failed to load brand names", throwable))
                        if (_uiState.description.isEmpty()) {
                            _uiState.setCategoryIds(emptyList())
                        }
                        ErrorMessages.toUiString(throwable)
                            .let { showError(it) }
                    }
            },
            shouldShowLoading,
        )
    }

    override fun onStart() {}

    override fun onResume() {
        ga4Tracker.trackScreen(Ga4Screen.DetailSearch)
    }

    override fun onPauseEvent() {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    init {
        viewModelScope.launch {
        }
        viewModelScope.launch {
        }
        // Names are loaded for ids from the saved or initial state; each loader returns early when
        // its ids are empty.
        loadBrandNames(isFirst = true)
        loadCategoryNames(isFirst = true)
        loadSizeNames(isFirst = true)
        when (initialSelectionType) {
            SelectionType.BRAND -> _uiState.isSelectConditionsDialogVisibleState.value = true
            SelectionType.CATEGORY -> _uiState.isSelectColorsDialogVisibleState.value = true
            else -> {}
        }
        // Cleared after the one-time dialog opens, so a recreated view model restored from saved
        // state does not open the brand or category dialog again.
        initialSelectionType = null
    }
}
