/*
 * Backs a detail-search filter screen by keeping a SearchFilterState in the SavedStateHandle,
 * first built from the SearchCondition stored under "initial_search_condition". Dialog callbacks
 * write the user's choices into that state. Brand, category and size ids are turned into display
 * names by repository loads, which run as coroutines counted through loadingCount. A load's result
 * is dropped when the ids it started with no longer match the state. The search button checks the
 * keyword and price fields and then sends a ConditionAction on pendingJobs, and init starts the
 * three name loads and may open one dialog before clearing the saved selection type.
 */
package jp.co.ixralia.fril.ui.search.detail

import analytics.GA4Screen
import analytics.Analytics
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.itemdetail.Category
import app.itemdetail.CategoryDataSource
import app.itemdetail.SizeGroup
import app.common2.createDropOldestFlow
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
import logging.Logger
import app.messaging.UiString
import app.listing4.Carriage
import app.listing4.ItemStatus
import app.listing4.PercentOption
import selection.SelectionType
import app.listing4.CategoryFilter
import app.search2.CategorySizeNames
import app.search2.FilterType
import app.search2.SearchFilterAction
import app.search2.SearchFilterState
import app.search2.DetailSearchDialog
import app.search2.SearchFilterError
import app.listing4.ItemColor
import app.listing4.TransactionType
import jp.co.ixralia.fril.model.item.Brands

/**
 * Each dialog callback closes its own dialog before writing the new value. The value of a dialog
 * whose selection comes back empty is cleared, never kept.
 */
@OptIn(SavedStateHandleSaveableApi::class)
class DetailSearchViewModel(
    private val masterDataRepository: BankRepository,
    private val categorySizeRepository: CategoryDataSource,
    private val ga4Tracker: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleAwareObserver {

    /**
     * Read once in init and then written back as null, so a ViewModel rebuilt from the same saved
     * state does not open the dialog again.
     */
    private var initialSelectionType by savedStateHandle.savedStateProperty<SelectionType?>("initial_selection_type", null)
    /**
     * This is never reassigned. It seeds _uiState only when no saved state exists, and its
     * searchOrder goes into every condition the search button builds, including after
     * updateExternalSearchCondition.
     */
    private val externalSearchCondition by savedStateHandle.savedStateProperty("initial_search_condition", SearchCondition.EMPTY)
    /**
     * The Saver restores the state from the handle when one was saved, and the initializer runs
     * only otherwise.
     */
    private val _uiState by savedStateHandle.saveable<SearchFilterState>(saver = SearchFilterState.Saver) {
        SearchFilterState(externalSearchCondition)
    }

    /**
     * onSearchButtonClick writes to this with trySend and does not wait for a reader.
     */
    val pendingJobs = createDropOldestFlow<SearchFilterAction>()

    /**
     * loadingCount is a counter rather than a flag, so overlapping loads each hold it. For
     * example, brand and category loads running together raise it to 2, and it falls back to 0
     * only after both blocks return.
     */
    fun launchLoad(block: suspend () -> Unit, shouldShowLoading: Boolean) {
        viewModelScope.launch {
            if (shouldShowLoading) _uiState.loadingCount++
            block()
            if (shouldShowLoading) _uiState.loadingCount--
        }
    }

    /**
     * Each call runs in its own coroutine. showSnackbar suspends until its message goes away, so a
     * later call ends the earlier one by dismissing it.
     */
    fun showError(message: UiString) {
        viewModelScope.launch {
            val snackbarHostState = _uiState.getSnackbarHelper()
            // Only one message is shown at a time
            snackbarHostState.currentSnackbar?.dismiss()
            snackbarHostState.showSnackbar(message)
        }
    }

    /**
     * Fetches every selected category at the same time and names them only if all fetches succeed.
     * An empty selection sets the names and returns without a load.
     */
    private fun loadCategoryNames(isFirst: Boolean) {
        val categoryIds = _uiState.getCategoryIds()
        if (categoryIds.isEmpty()) {
            _uiState.setBrandNames(CategorySizeNames.EMPTY)
            return
        }
        // On the first load the counter is raised only when getShippingInfo() is still
        // CategorySizeNames.EMPTY, and on later loads it is always raised.
        val shouldShowLoading = if (isFirst) _uiState.getShippingInfo() == CategorySizeNames.EMPTY else true
        launchLoad(
            {
                val result = runCatching {
                    // getOrThrow turns a failed Result into an exception, so coroutineScope
                    // cancels the other fetches and runCatching hands the whole batch back as a
                    // single failure.
                    withContext(AppDispatchers.background) {
                        coroutineScope {
                            categoryIds.map { categoryId ->
                                async { categorySizeRepository.fetchCategory(categoryId).getOrThrow() }
                            }.awaitAll()
                        }
                    }
                }
                // A result for ids that are no longer selected is dropped.
                if (_uiState.getCategoryIds() != categoryIds) return@launchLoad
                result.onSuccess { categories ->
                    updateSelectedCategories(categories)
                }
                result.onFailure { throwable ->
                    Logger.error(RuntimeException("Failed to load category names", throwable))
                    // The selected ids are cleared only when getShippingInfo() is still EMPTY, and
                    // the error is shown in either case.
                    if (_uiState.getShippingInfo() == CategorySizeNames.EMPTY) {
                        _uiState.setCategoryIds(emptyList())
                    }
                    ErrorMessages.toUiError(throwable).let { showError(it) }
                }
            },
            shouldShowLoading,
        )
    }

    /**
     * One category that has children is shown by its own name with isAll = true. For example
     * [A(childIds=[5])] gives "A", [A, B] gives "A, B" with isAll = false, and an empty list gives
     * "". A null name counts as "".
     */
    private fun updateSelectedCategories(
        categories: List<Category>,
    ) {
        _uiState.setBrandNames(
            when {
                categories.size == 1 && categories[0].childIds.isNotEmpty() -> {
                    CategorySizeNames(names = categories[0].name ?: "", isAll = true)
                }

                else -> {
                    CategorySizeNames(
                        names = categories.joinToString(", ") { it.name ?: "" },
                        isAll = false,
                    )
                }
            },
        )
    }

    /**
     * A sizeGroupId of 0 means no size choice. sizeIds is copied before the load so the stale
     * check compares against what was asked for.
     */
    private fun loadSizeNames(isFirst: Boolean) {
        val sizeGroupId = _uiState.getSizeGroupId()
        if (sizeGroupId == 0) {
            _uiState.setSizeNames(CategorySizeNames.EMPTY)
            return
        }
        val sizeIds = _uiState.getSizeIds()
        // On the first load the counter is raised only when getBrandInfo() is still EMPTY.
        val shouldShowLoading = if (isFirst) _uiState.getBrandInfo() == CategorySizeNames.EMPTY else true
        launchLoad(
            {
                val result = categorySizeRepository.getSizeGroup(sizeGroupId)
                // A result for a size choice that is no longer selected is dropped.
                if (_uiState.getSizeGroupId() != sizeGroupId || _uiState.getSizeIds() != sizeIds) return@launchLoad
                result
                    .onSuccess { grandParent ->
                        updateSelectedSizes(grandParent, sizeIds)
                    }
                    .onFailure { throwable ->
                        Logger.error(RuntimeException("Failed to load size names", throwable))
                        // The size choice is reset to group 0 with no ids only when getBrandInfo()
                        // is still EMPTY.
                        if (_uiState.getBrandInfo() == CategorySizeNames.EMPTY) {
                            _uiState.setSelectSizeGroupDialogSizeGroupId(0)
                            _uiState.setSizeIds(emptyList())
                        }
                        ErrorMessages.toUiError(throwable)
                            .let { showError(it) }
                    }
            },
            shouldShowLoading,
        )
    }

    /**
     * An empty sizeIds means the whole group, shown by the group's name. Otherwise the names
     * follow the group's own order and ids not in the group are skipped. For example, sizes S(1),
     * M(2), L(3) with sizeIds [3, 1] give "S, L".
     */
    private fun updateSelectedSizes(sizeGroup: SizeGroup, sizeIds: List<Int>) {
        if (sizeIds.isEmpty()) {
            _uiState.setSizeNames(
                CategorySizeNames(names = sizeGroup.name ?: "", isAll = true),
            )
        } else {
            val allSizes = sizeGroup.sizeTypes.flatMap { it.sizes }
            val selectedSizes = allSizes.filter { it.id in sizeIds }
            _uiState.setSizeNames(
                CategorySizeNames(
                    names = selectedSizes.joinToString(", ") { it.name ?: "" },
                    isAll = false,
                ),
            )
        }
    }

    /**
     * Only the first selected category's size groups are asked for. Without categories the group
     * dialog opens without a load.
     */
    fun loadSizeGroups() {
        val categoryIds = _uiState.getCategoryIds()
        if (categoryIds.isEmpty()) {
            _uiState.setDialogVisible(DetailSearchDialog.SelectSizeGroup, true)
            return
        }

        launchLoad(
            {
                categorySizeRepository.getSizeGroups(categoryIds[0])
                    .onSuccess { sizeGroups ->
                        val visibleGroups = sizeGroups.filterNot { it.isHidden }
                        // Exactly one visible group skips the group dialog, while zero groups or
                        // several groups open it.
                        if (visibleGroups.size == 1) {
                            _uiState.setSizesDialogSizeGroupId(visibleGroups[0].id)
                        } else {
                            _uiState.setDialogVisible(DetailSearchDialog.SelectSizeGroup, true)
                        }
                    }
                    .onFailure { throwable ->
                        Logger.error(RuntimeException("Failed to get available size groups", throwable))
                        ErrorMessages.toUiError(throwable)
                            .let { showError(it) }
                    }
            },
            true,
        )
    }

    /**
     * Each ids setter runs before its load because the load functions read the ids back from
     * _uiState. Names are emptied before reloading, and a reload starts only when the ids differ
     * from the current ones.
     */
    private fun applySearchCondition(conditions: SearchCondition) {
        _uiState.getDividerColor().setTextAndPlaceCursorAtEnd(conditions.query ?: "")
        val excludeQuery = conditions.excludedQuery ?: ""
        _uiState.getBrandNames().setTextAndPlaceCursorAtEnd(excludeQuery)
        val brandIds = conditions.brandIds ?: emptyList()
        if (_uiState.getBrandIds() != brandIds) {
            _uiState.setBrandIds(brandIds)
            _uiState.setQuery("")
            loadBrandNames(isFirst = false)
        }
        val categoryIds = conditions.categoryIds ?: emptyList()
        if (_uiState.getCategoryIds() != categoryIds) {
            _uiState.setCategoryIds(categoryIds)
            _uiState.setBrandNames(CategorySizeNames.EMPTY)
            loadCategoryNames(isFirst = false)
        }
        // A missing group becomes 0, the same "no size" value that loadSizeNames and
        // onSizesSelected use.
        val sizeGroupId = conditions.sizeGroupId ?: 0
        val sizeIds = conditions.sizeIds ?: emptyList()
        if (_uiState.getSizeGroupId() != sizeGroupId || _uiState.getSizeIds() != sizeIds) {
            _uiState.setSelectSizeGroupDialogSizeGroupId(sizeGroupId)
            _uiState.setSizeIds(sizeIds)
            _uiState.setSizeNames(CategorySizeNames.EMPTY)
            loadSizeNames(isFirst = false)
        }
        _uiState.setSelectSizeGroupDialogSizeGroupId(conditions.sizeGroupId ?: 0)
        _uiState.setSizeIds(conditions.sizeIds ?: emptyList())
        _uiState.setConditions(conditions.itemColors ?: emptyList())
        _uiState.getTitleColor().setTextAndPlaceCursorAtEnd(conditions.minPrice?.toString() ?: "")
        _uiState.getPriceColor().setTextAndPlaceCursorAtEnd(conditions.maxPrice?.toString() ?: "")
        _uiState.setItemConditions(conditions.itemConditions ?: emptyList())
        _uiState.setTransactionType(conditions.transactionType)
        _uiState.setOfficialShopFilter(conditions.officialShopFilter ?: CategoryFilter.NO_FILTER)
        _uiState.setSuperKangenFilter(conditions.superKangenFilter ?: PercentOption.NO_FILTER)
        // A null anonymousShipping reads as false, and only Carriage.INCLUDE turns the carriage
        // toggle on.
        _uiState.setAnonymousShipping(conditions.anonymousShipping == true)
        _uiState.setCarriageIncluded(conditions.carriage == Carriage.INCLUDE)
    }

    /**
     * With no brand ids the value set through setQuery is emptied and nothing is loaded.
     */
    fun loadBrandNames(isFirst: Boolean) {
        val brandIds = _uiState.getBrandIds()
        if (brandIds.isEmpty()) {
            _uiState.setQuery("")
            return
        }
        // On the first load the counter is raised only while getDescription() is empty, and on
        // later loads it is always raised.
        val shouldShowLoading = !isFirst || _uiState.getDescription().isEmpty()
        launchLoad(
            {
                // insertAll returns a Result whose success holds the brands whose names are joined
                // below.
                val result = masterDataRepository.insertAll(brandIds)
                // A result for brands that are no longer selected is dropped.
                if (_uiState.getBrandIds() != brandIds) return@launchLoad
                result
                    .onSuccess { brands ->
                        _uiState.setQuery(brands.joinToString(", ") { it.name.orEmpty() })
                    }
                    .onFailure { throwable ->
                        Logger.error(RuntimeException("Failed to load brand names", throwable))
                        // The brand ids are cleared only when getDescription() is still empty.
                        if (_uiState.getDescription().isEmpty()) {
                            _uiState.setBrandIds(emptyList())
                        }
                        ErrorMessages.toUiError(throwable)
                            .let { showError(it) }
                    }
            },
            shouldShowLoading,
        )
    }

    override fun onStart() {}

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)
    override fun onResume() {
        // Logged on every onResume() call, not only the first one.
        ga4Tracker.showScreen(GA4Screen.ListScreen("search_detail", "search_detail", "商品検索>検索画面"))
    }

    override fun onPauseEvent() {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    /** The screen's state. */
    val uiState: SearchFilterState get() = _uiState

    /**
     * Only _uiState changes, and externalSearchCondition keeps its first value.
     */
    fun updateExternalSearchCondition(condition: SearchCondition) = applySearchCondition(condition)

    /** The host closed the screen: its open dialogs close with it. */
    fun onClosed() = DetailSearchDialog.entries.forEach { _uiState.setDialogVisible(it, false) }

    /** A row that holds a value offers edit/clear; the others open their dialog. */
    fun onItemClick(item: FilterType) {
        // The row stays the select-action target until onEditItemSelected or onClearItemSelected
        // takes it.
        if (item.hasValue(_uiState)) _uiState.setSelectActionDialogTarget(item) else openDialog(item)
    }

    /** Sizes open through their group: loadSizeGroups picks it or asks for it. */
    private fun openDialog(item: FilterType) {
        // Types without a dialog open nothing.
        if (item == FilterType.Sizes) loadSizeGroups() else item.dialog?.let { _uiState.setDialogVisible(it, true) }
    }

    /**
     * Only these two toggles react, and every other type is ignored.
     */
    fun onItemCheckedChange(item: FilterType, checked: Boolean) {
        if (item == FilterType.AnonymousShipping) _uiState.setAnonymousShipping(checked)
        if (item == FilterType.CarriageIncluded) _uiState.setCarriageIncluded(checked)
    }

    fun onDismissDialogRequest(dialog: DetailSearchDialog) = _uiState.setDialogVisible(dialog, false)

    /**
     * The target is cleared before the dialog opens, and a missing target does nothing.
     */
    fun onEditItemSelected() {
        val target = _uiState.selectActionDialogTarget ?: return
        _uiState.setSelectActionDialogTarget(null)
        openDialog(target)
    }

    /**
     * Clearing reuses the selection handlers with empty values, so the names and dependent choices
     * are reset as they are on selection.
     */
    fun onClearItemSelected() {
        val target = _uiState.selectActionDialogTarget ?: return
        _uiState.setSelectActionDialogTarget(null)
        // AnonymousShipping, CarriageIncluded and any other type not listed fall to else and keep
        // their value.
        when (target) {
            FilterType.Brands -> onBrandsSelected(emptyList())
            FilterType.Categories -> onCategoriesSelected(emptyList())
            // A null group sets the group id to 0 and empties the size names.
            FilterType.Sizes -> onSizesSelected(null, emptyList())
            FilterType.Colors -> onColorsSelected(emptyList())
            FilterType.Conditions -> onConditionsSelected(emptyList())
            else -> {}
        }
    }

    /**
     * Names are built from the given brands directly, with no repository load.
     */
    fun onBrandsSelected(brands: List<Brands.Brand>) {
        _uiState.setDialogVisible(DetailSearchDialog.SelectBrands, false)
        _uiState.setBrandIds(brands.map { it.id })
        _uiState.setQuery(brands.joinToString(", ") { it.name.orEmpty() })
    }

    /** New categories drop the size choice, which belongs to the old ones. */
    fun onCategoriesSelected(categories: List<Category>) {
        _uiState.setDialogVisible(DetailSearchDialog.SelectCategories, false)
        _uiState.setCategoryIds(categories.map { it.id })
        updateSelectedCategories(categories)
        // The size choice belonged to the old categories, so it is dropped.
        onSizesSelected(null, emptyList())
    }

    fun onSizeGroupSelected(sizeGroup: SizeGroup) {
        _uiState.setDialogVisible(DetailSearchDialog.SelectSizeGroup, false)
        _uiState.setSizesDialogSizeGroupId(sizeGroup.id)
    }

    /**
     * A null sizeGroup stands for "no size": group id 0 and empty names. Otherwise the names come
     * from the group.
     */
    fun onSizesSelected(sizeGroup: SizeGroup?, sizeIds: List<Int>) {
        _uiState.setDialogVisible(DetailSearchDialog.SelectSizes, false)
        _uiState.setSelectSizeGroupDialogSizeGroupId(sizeGroup?.id ?: 0)
        _uiState.setSizeIds(sizeIds)
        if (sizeGroup == null) _uiState.setSizeNames(CategorySizeNames.EMPTY) else updateSelectedSizes(sizeGroup, sizeIds)
    }

    fun onColorsSelected(colors: List<ItemColor>) {
        _uiState.setDialogVisible(DetailSearchDialog.SelectColors, false)
        _uiState.setConditions(colors)
    }

    fun onConditionsSelected(conditions: List<ItemStatus>) {
        _uiState.setDialogVisible(DetailSearchDialog.SelectConditions, false)
        _uiState.setItemConditions(conditions)
    }

    fun onTransactionTypeSelected(transactionType: TransactionType?) {
        _uiState.setDialogVisible(DetailSearchDialog.SelectTransactionType, false)
        _uiState.setTransactionType(transactionType)
    }

    fun onOfficialShopFilterSelected(filter: CategoryFilter) {
        _uiState.setDialogVisible(DetailSearchDialog.SelectOfficialShopFilter, false)
        _uiState.setOfficialShopFilter(filter)
    }

    fun onSuperKangenFilterSelected(option: PercentOption) {
        _uiState.setDialogVisible(DetailSearchDialog.SelectSuperKangenFilter, false)
        _uiState.setSuperKangenFilter(option)
    }

    /**
     * With SearchCondition.EMPTY every id list that differs becomes empty. loadBrandNames and
     * loadCategoryNames then return early, and loadSizeNames does too because the group id is 0,
     * so clearing makes no network call.
     */
    fun onClearButtonClick() = applySearchCondition(SearchCondition.EMPTY)

    /** Hands the built condition to the screen, or shows what keeps it from being searched. */
    fun onSearchButtonClick() {
        // A failed check shows a snackbar and sends nothing.
        val error = searchError()
        if (error != null) {
            showError(error.toDialogMessage())
            return
        }
        pendingJobs.trySend(SearchFilterAction.ConditionAction(_uiState.toSearchCondition(externalSearchCondition.searchOrder)))
    }

    /**
     * An excluded keyword needs a keyword; each price bound typed must lie in 300..9999999 and
     * the lower one must not exceed the upper one.
     */
    private fun searchError(): SearchFilterError? {
        // An excluded keyword without a keyword is rejected first, before the prices are read.
        if (_uiState.getDividerColor().text.isBlank() && _uiState.getBrandNames().text.isNotBlank()) {
            return SearchFilterError.NO_QUERY_KEYWORD
        }
        val bounds = listOf(_uiState.getTitleColor().text, _uiState.getPriceColor().text).map { it.toString() }
        // A bound that is typed but not a number, or that falls outside 300..9999999, is rejected.
        // For example, "250" fails the range and "abc" gives null, which also fails. An empty
        // bound is allowed.
        if (bounds.any { it.isNotEmpty() && it.toIntOrNull() !in 300..9999999 }) return SearchFilterError.INVALID_PRICE_RANGE
        // Both bounds are known to be in range or empty here, so the order is checked only when
        // both are present. For example, "5000" and "3000" give MIN_PRICE_OVER_MAX_PRICE, while
        // "5000" with an empty bound gives null.
        val (min, max) = bounds.map { it.toIntOrNull() }
        return SearchFilterError.MIN_PRICE_OVER_MAX_PRICE.takeIf { min != null && max != null && min > max }
    }

    init {
        viewModelScope.launch {
        }
        viewModelScope.launch {
        }
        // With isFirst = true, each load raises the counter only when its own check finds no saved
        // value.
        loadBrandNames(isFirst = true)
        loadCategoryNames(isFirst = true)
        loadSizeNames(isFirst = true)
        // Only BRAND and CATEGORY open a dialog at start.
        when (initialSelectionType) {
            SelectionType.BRAND -> _uiState.setDialogVisible(DetailSearchDialog.SelectBrands, true)
            SelectionType.CATEGORY -> _uiState.setDialogVisible(DetailSearchDialog.SelectCategories, true)
            else -> {}
        }
        initialSelectionType = null
    }
}
