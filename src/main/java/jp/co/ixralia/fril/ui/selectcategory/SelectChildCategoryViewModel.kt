/*
 * Backs a child-category picker by loading the category whose id ends the saved
 * `parent_category_ids` list, building a title and a parent label from it, and putting that
 * category's children into the UI state, which subclasses supply as `uiStateImpl`. The load
 * finishes in Loaded or Error, and the optional `onCategoryLoaded` hook runs just before Loaded.
 * Subclasses must call `loadCurrentCategory` from their own `init`, after `uiStateImpl` is set,
 * because the launched coroutine reads it straight away. Each resume sends a level-2 or level-3
 * analytics event, chosen by how many parent ids there are.
 */
package jp.co.ixralia.fril.ui.selectcategory

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.LifecycleObserver
import ey.CategoryLoadState
import ey.CategoryType
import ey.ChildCategoryUiState
import ey.ChildCategoryUiStateImpl
import gt.GA4Tracker
import gt.Ga4ParamsGenerator
import gt.SelectCategoryLv2Event
import gt.SelectCategoryLv3Event
import gt.TrackingParam
import kotlinx.coroutines.launch
import ms.CategorySize
import app.itemdetail.CategoryDataSource
import w40.ErrorLogger

abstract class SelectChildCategoryViewModel<UiState : ChildCategoryUiState, UiStateImpl>(
    val categorySizeRepository: CategoryDataSource,
    val ga4Tracker: GA4Tracker,
    val ga4ParamsGenerator: Ga4ParamsGenerator,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    LifecycleObserver where UiStateImpl : ChildCategoryUiStateImpl, UiStateImpl : UiState {

    /**
     * `checkNotNull` throws IllegalStateException while the view model is built if the `type`
     * argument is missing.
     */
    val categoryType: CategoryType = checkNotNull(savedStateHandle.get<CategoryType>("type"))
    /**
     * Must also be non-empty, because `last()` in `loadCurrentCategory` and `[0]` in `onResume`
     * throw on an empty list.
     */
    val parentCategoryIds: List<Int> = checkNotNull(savedStateHandle.get<List<Int>>("parent_category_ids"))

    abstract val uiStateImpl: UiStateImpl

    /**
     * Stays null until the first lookup succeeds, and stays null if every lookup fails.
     */
    var currentCategory: CategorySize? = null

    final override fun onCreate(owner: LifecycleOwner) = Unit

    final override fun onStart(owner: LifecycleOwner) = Unit

    /**
     * Sends the lifecycle resume on to the parameterless `onResume`, so the analytics event fires
     * again on each return to the screen.
     */
    final override fun onResume(owner: LifecycleOwner) = onResume()

    final override fun onPause(owner: LifecycleOwner) = Unit

    final override fun onStop(owner: LifecycleOwner) = Unit

    final override fun onDestroy(owner: LifecycleOwner) = Unit

    fun loadCurrentCategory() {
        viewModelScope.launch {
            val uiState = uiStateImpl
            // The last id is the category being shown; for example [3, 17] loads category 17.
            val currentCategoryId = parentCategoryIds.last()

            // A failed lookup of the current category goes straight to the error state.
            categorySizeRepository.fetchSize(currentCategoryId).fold(
                onSuccess = { category ->
                    currentCategory = category
                    uiStateImpl.title.value = category.name ?: ""
                    val parentCategoryId = category.parentId
                    uiStateImpl.parentName.value = if (parentCategoryId == 0) {
                        // A parent id of 0 gives no parent to prefix, so the label is just the
                        // category's own name.
                        category.name ?: ""
                    } else {
                        // If this second lookup fails, the load still goes on and only the
                        // category's own name is shown; with parent "A" and category "B", a
                        // success gives "A > B".
                        val parentCategory = categorySizeRepository.fetchSize(parentCategoryId).getOrNull()
                        if (parentCategory != null) {
                            "${parentCategory.name ?: ""} > ${category.name ?: ""}"
                        } else {
                            category.name ?: ""
                        }
                    }

                    categorySizeRepository.fetchChildren(category)
                },
                onFailure = { Result.failure(it) }
            ).onSuccess {
                // Only reached when both the category lookup and `fetchChildren` succeed, and the
                // categories are set before the hook and Loaded, so the hook can see them.
                uiStateImpl.categories.value = it
                onCategoryLoaded()
                uiState.setLoadState(CategoryLoadState.Loaded)
            }.onFailure {
                // Catches a failed category lookup or a failed `fetchChildren`; in the second case
                // the title and parent name set above stay in place.
                ErrorLogger.e(it)
                uiState.setLoadState(CategoryLoadState.Error)
            }
        }
    }

    /**
     * Does nothing by default; it runs on a successful load, after `currentCategory` and the
     * categories are set.
     */
    open fun onCategoryLoaded() = Unit

    /**
     * Throws IllegalStateException if read before a lookup has succeeded, so only call it from
     * `onCategoryLoaded` or later.
     */
    val currentCategoryOrThrow: CategorySize
        get() = checkNotNull(currentCategory)

    final override fun onResume() {
        viewModelScope.launch {
            val firstCategoryId = parentCategoryIds[0]
            // With one parent id the screen is at level 2 and with two ids at level 3; any other
            // count sends no event.
            when (parentCategoryIds.size) {
                1 -> {
                    ga4Tracker.track(
                        SelectCategoryLv2Event(
                            event = "select_category_lv2",
                            screenNameForLord = "さがす_中カテゴリ選択画面",
                            previousScreen = "商品検索>検索画面",
                            params = listOf(
                                TrackingParam.Entry("category_id", firstCategoryId.toString()),
                                TrackingParam.Entry(
                                    "first_category",
                                    ga4ParamsGenerator.categoryName(firstCategoryId)
                                )
                            )
                        )
                    )
                }
                2 -> {
                    // At level 3 the tracked `category_id` is the second id, while the first id is
                    // still sent as `first_category`.
                    val secondCategoryId = parentCategoryIds[1]
                    ga4Tracker.track(
                        SelectCategoryLv3Event(
                            event = "select_category_lv3",
                            screenNameForLord = "さがす_小カテゴリ選択画面",
                            previousScreen = "商品検索>検索画面",
                            params = listOf(
                                TrackingParam.Entry("category_id", secondCategoryId.toString()),
                                TrackingParam.Entry(
                                    "first_category",
                                    ga4ParamsGenerator.categoryName(firstCategoryId)
                                ),
                                TrackingParam.Entry(
                                    "second_category",
                                    ga4ParamsGenerator.categoryName(secondCategoryId)
                                )
                            )
                        )
                    )
                }
            }
        }
    }
}
