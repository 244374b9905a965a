/*
 * Holds the search screen's state as Compose snapshot values, so composables reading these values
 * recompose when they change: the current SearchCondition, typed text, sort, selections, loading
 * flags and results. isFilterApplied answers from screen-side flags and loaded lists, while
 * hasFilterValue and the condition getters read only the SearchCondition. Condition getters turn
 * null fields into empty lists or NO_FILTER values. derivedState caches SearchQueryPairProvider's
 * result over this store.
 */
package app.search.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchCondition
import app.listing4.CategoryFilter
import app.listing4.PercentOption
import app.listing4.SearchSortOrder
import app.listing4.ItemColor
import app.listing4.ItemStatus
import app.itemdetail.SearchResult
import app.itemdetail.SearchResultItem
import app.ui.SnackbarHelper
import app.listing4.TransactionType

/**
 * Snapshot state behind the item search filter screen.
 */
class SearchFilterStore(initialSearchCondition: SearchCondition) : SearchFilterState {

    // ---- Core state ----
    @JvmField
    val loading = mutableStateOf(false)

    /**
     * Every condition getter below reads through this value, so assigning a new SearchCondition
     * here updates all of them at once.
     */
    @JvmField
    val condition = mutableStateOf(initialSearchCondition)

    @JvmField
    val keyword = mutableStateOf("")

    /**
     * Seeded with the initial condition's query, or empty text when the query is null; later
     * condition changes do not update it.
     */
    @JvmField
    val searchText = mutableStateOf(
        TextFieldValue(
            text = initialSearchCondition.query ?: ""
        )
    )

    @JvmField
    val sortOption = mutableStateOf<AnnotatedString?>(null)

    @JvmField
    val selectedIds = mutableStateOf<List<Int>>(emptyList())

    @JvmField
    val keywords = mutableStateOf<List<String>>(emptyList())

    // ---- UI / 制御 ----
    val searchEnabled = mutableStateOf(true)

    val refreshing = mutableStateOf(false)

    @JvmField
    val dirty = mutableStateOf(false)

    /**
     * The SnackbarHelper of the search screen's snackbar host.
     */
    val snackbarState: SnackbarHelper = SnackbarHelper()

    @JvmField
    val kangenFilter = mutableStateOf<Any?>(null)

    @JvmField
    val saveConditionSheetVisible = mutableStateOf(false)

    /**
     * Recomputed only when snapshot state read inside SearchQueryPairProvider changes, not on every read.
     */
    val derivedState: State<Any?> = derivedStateOf { SearchQueryPairProvider(this).invoke() }

    @JvmField
    val overwriteConditionDetails = mutableStateOf<Any?>(null)

    @JvmField
    val loadingMore = mutableStateOf(false)

    // ---- 結果 ----

    val lastQuery = mutableStateOf<Any?>(null)

    @JvmField
    val queryResult = mutableStateOf<Any?>(null)

    @JvmField
    val categories = mutableStateOf<List<ItemCategory>?>(null)

    /**
     * Observable list: adding or removing entries recomposes readers without replacing the list.
     */
    @JvmField
    val events = mutableStateListOf<SearchResultItem>()

    val showingSheet = mutableStateOf(false)

    @JvmField
    val recentKeywords = mutableStateOf<List<String>?>(null)

    val restored = mutableStateOf(false)

    @JvmField
    val sizeFilter = mutableStateOf<ItemSizeGroup?>(null)

    @JvmField
    val brands = mutableStateOf<List<ItemBrand>?>(null)

    val colorSelected = mutableStateOf(false)

    val kangenOn = mutableStateOf(false)

    val scrollToTop = mutableStateOf(false)

    val keywordFocused = mutableStateOf(false)

    /** True when any filter section holds a value in the current condition. */
    fun isFilterActive(): Boolean = ItemSection.values().any { hasFilterValue(it) }

    override fun getSortOption(): AnnotatedString? = sortOption.value

    fun getBrandIds(): List<Int> = getCondition().brandIds ?: emptyList()

    override fun getSearchText(): TextFieldValue = searchText.value

    override fun getPriceFilter(): SearchSortOrder = getCondition().searchOrder

    fun getCondition(): SearchCondition = condition.value

    fun getKeywords(): List<String> = keywords.value

    fun getColors(): List<ItemColor> = getCondition().itemColors ?: emptyList()

    fun getSizeFilter(): ItemSizeGroup? = sizeFilter.value

    /**
     * Condition, AnonymousShipping and OfficialShop always count as applied. Category, Brand and
     * Size count once categories, brands or sizeFilter is non-null, even if a list is empty. Color
     * and SuperKangen follow their boolean flags.
     */
    override fun isFilterApplied(key: ItemSection): Boolean
    {
        return when (key)
        {
            ItemSection.Condition -> true
            ItemSection.Category -> getCategories() != null
            ItemSection.Size -> getSizeFilter() != null
            ItemSection.Brand -> getBrands() != null
            ItemSection.Color -> colorSelected.value
            ItemSection.AnonymousShipping -> true

            ItemSection.OfficialShop -> true
            ItemSection.SuperKangen -> kangenOn.value
        }
    }

    fun getBrands(): List<ItemBrand>? = brands.value

    override fun getSelectedIds(): List<Int> = selectedIds.value

    /**
     * Null in the condition maps to PercentOption.NO_FILTER, so a missing value and an explicit
     * no-filter value read the same.
     */
    fun getKangenFilter(): PercentOption = getCondition().superKangenFilter ?: PercentOption.NO_FILTER

    /**
     * Returns a Pair of the condition's sizeGroupId and its sizeIds; for example, sizeGroupId 3
     * with null sizeIds gives (3, []).
     */
    fun getPriceRange() = getCondition().sizeGroupId to (getCondition().sizeIds ?: emptyList())

    fun getOfficialShopFilter(): CategoryFilter = getCondition().officialShopFilter ?: CategoryFilter.NO_FILTER

    override fun isSellingOnly(): Boolean = getCondition().transactionType == TransactionType.SELLING

    fun getItemConditions(): List<ItemStatus> = getCondition().itemConditions ?: emptyList()

    /**
     * Returns the id only when exactly one category is selected; it returns null for a null list,
     * an empty list, or two or more ids.
     */
    fun getSingleCategoryId(): Int? = getCondition().categoryIds?.singleOrNull()

    /**
     * List sections count when non-empty, and Size counts when a group id is set.
     * AnonymousShipping counts only when it is exactly true, so null and false both mean no value.
     * OfficialShop and SuperKangen count when set to anything other than NO_FILTER.
     */
    override fun hasFilterValue(id: ItemSection): Boolean
    {
        val state = getCondition()
        return when (id)
        {
            ItemSection.Condition -> !state.itemConditions.isNullOrEmpty()
            ItemSection.AnonymousShipping -> state.anonymousShipping == true
            ItemSection.OfficialShop -> state.officialShopFilter != null && state.officialShopFilter != CategoryFilter.NO_FILTER
            ItemSection.Category -> !state.categoryIds.isNullOrEmpty()
            ItemSection.Size -> state.sizeGroupId != null
            ItemSection.Brand -> !state.brandIds.isNullOrEmpty()
            ItemSection.Color -> !state.itemColorIds.isNullOrEmpty()
            ItemSection.SuperKangen -> state.superKangenFilter != null && state.superKangenFilter != PercentOption.NO_FILTER
        }
    }

    fun getCategories(): List<ItemCategory>? = categories.value

    /**
     * The cast lets null through; any non-null value must be a SearchResult.SearchBanner, or the
     * cast throws ClassCastException.
     */
    fun getQueryResult(): SearchResult.SearchBanner? = queryResult.value as SearchResult.SearchBanner?

    fun getRecentKeywords(): List<String>? = recentKeywords.value

    fun isRestored(): Boolean = restored.value

    fun isSearchEnabled(): Boolean = searchEnabled.value

    fun isShowingSheet(): Boolean = showingSheet.value

    /**
     * Property form of refreshing; each read is a snapshot read, so composables reading it
     * recompose on change.
     */
    val isRefreshing: Boolean get() = refreshing.value

    fun setDirty(value: Boolean)
    {
        dirty.value = value
    }
}
