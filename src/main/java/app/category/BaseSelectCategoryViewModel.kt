/*
 * Loads one page of the category picker. The picker type and the chain of parent category ids come
 * from saved state. loadCategories fetches the last id's category, sets its name and a path shown
 * as "parent > name", then fetches its children into the UI state a subclass supplies, and records
 * a load state. Subclasses must call loadCategories themselves and can hook onCategoriesLoaded. On
 * resume, screen-view analytics are sent for the two search types at picker depths one and two;
 * Listing sends nothing.
 */
package app.category

import analytics.EventFormatter
import analytics.EventParameter
import analytics.PlainGa4Screen
import analytics.Analytics
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import app.itemdetail.Category
import app.itemdetail.CategoryDataSource
import kotlinx.coroutines.launch
import logging.Logger

abstract class BaseSelectCategoryViewModel<UiStateImpl : SelectCategoryUiState>(
    private val categorySizeRepository: CategoryDataSource,
    private val ga4Tracker: Analytics,
    private val ga4ParamsGenerator: EventFormatter,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleAwareObserver {

    abstract val uiStateImpl: UiStateImpl

    val uiState: UiStateImpl get() = uiStateImpl

    /**
     * checkNotNull throws IllegalStateException while the view model is being built if the "type"
     * key is missing, so the screen must be opened with it.
     */
    val type: SelectCategoryType = checkNotNull(savedStateHandle.get<SelectCategoryType>("type"))

    /**
     * Must also be non-empty: loadCategories reads last() and onResume reads [0], and both throw
     * on an empty list.
     */
    val parentCategoryIds: List<Int> = checkNotNull(savedStateHandle.get<List<Int>>("parent_category_ids"))

    /**
     * Set only when the fetch of the last parent succeeds, and stays null after a failure. It is
     * already set whenever onCategoriesLoaded runs.
     */
    var selectedCategory: Category? = null
        private set

    /**
     * Called only on full success, after categories.value is set and before loadState becomes
     * Loaded.
     */
    open fun onCategoriesLoaded() {}

    override fun onPauseEvent() = Unit

    fun loadCategories() {
        viewModelScope.launch {
            // The outer fold turns the parent fetch and the children fetch into one Result. A
            // failure of either one reaches the second fold below.
            val childCategories = categorySizeRepository.fetchCategory(categoryId = parentCategoryIds.last()).fold(
                onSuccess = { fetched ->
                    fetched
                        .also { selectedCategory = it }
                        .run {
                            uiStateImpl.categoryName.value = name.orEmpty()
                            // A top-level category (parentId 0) shows its own name. Otherwise a
                            // parent "A" and a name "B" give "A > B". If the parent fetch fails,
                            // the path falls back to the name alone and the load goes on.
                            uiStateImpl.categoryPath.value = if (parentId == 0) {
                                name.orEmpty()
                            } else {
                                categorySizeRepository.fetchCategory(parentId).mapCatching { parentCategory ->
                                    buildString {
                                        append(parentCategory.name)
                                        append(CATEGORY_SEPARATOR)
                                        append(name.orEmpty())
                                    }
                                }.getOrDefault(name.orEmpty())
                                // フォールバックとして Category#name を使う
                            }
                            // The children become the success value folded below.
                            categorySizeRepository.fetchChildren(this)
                        }
                },
                onFailure = { Result.failure<List<Category>>(it) },
            )
            // loadState is written in both branches through also. A failure is logged and leaves
            // the stored categories unchanged.
            childCategories.fold(
                onSuccess = {
                    uiStateImpl.categories.value = it
                    onCategoriesLoaded()
                    LoadState.Loaded
                },
                onFailure = {
                    Logger.error(it)
                    LoadState.Error
                },
            ).also { uiStateImpl.loadState = it }
        }
    }

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) = Unit

    override fun onStart() = Unit

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)
    override fun onResume() {
        // Listing returns before any analytics are sent.
        when (type) {
            SelectCategoryType.Listing -> return
            SelectCategoryType.SearchByCategory, SelectCategoryType.DetailSearch -> Unit
        }

        viewModelScope.launch {
            val firstCategoryId = parentCategoryIds[0]
            // Only depths of one or two ids are tracked. For ids [10, 25], category_id is "25"
            // while first_category and second_category are the labels of 10 and 25. Three or more
            // ids send no event.
            if (parentCategoryIds.size == 1) {
                val firstLabel = ga4ParamsGenerator.categoryName(firstCategoryId)
                val commonParams = listOf(
                    EventParameter.StringParameter("category_id", firstCategoryId.toString()),
                    EventParameter.StringParameter("first_category", firstLabel),
                )
                ga4Tracker.showScreen(
                    PlainGa4Screen(
                        name = "select_category_lv2",
                        title = "さがす_中カテゴリ選択画面",
                        contentGroup = "商品検索>検索画面",
                        commonParams,
                    ),
                )
            } else if (parentCategoryIds.size == 2) {
                val categoryId = parentCategoryIds[1]
                val firstLabel = ga4ParamsGenerator.categoryName(firstCategoryId)
                val secondLabel = ga4ParamsGenerator.categoryName(categoryId)
                val commonParams = listOf(
                    EventParameter.StringParameter("category_id", categoryId.toString()),
                    EventParameter.StringParameter("first_category", firstLabel),
                    EventParameter.StringParameter("second_category", secondLabel),
                )
                ga4Tracker.showScreen(
                    PlainGa4Screen(
                        name = "select_category_lv3",
                        title = "さがす_小カテゴリ選択画面",
                        contentGroup = "商品検索>検索画面",
                        commonParams,
                    ),
                )
            }
        }
    }

    companion object {
        /**
         * Joins the parent and child names in categoryPath.
         */
        private const val CATEGORY_SEPARATOR = " > "
    }
}
