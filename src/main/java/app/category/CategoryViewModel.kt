package app.category

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.itemdetail.Category
import kotlinx.coroutines.channels.Channel

/**
 * The category picker's host (SearchContent): the ids of the categories entered so far, one page
 * each above the root page, and the picked categories sent on [events].
 */
class CategoryViewModel : ViewModel() {

    /** Entered category ids, root first; page n shows the children of the first n. */
    val selectedCategories: SnapshotStateList<Int> = mutableStateListOf()

    val events = Channel<CategoryEvent>(Channel.UNLIMITED)

    fun getParentCategoryIds2(): List<Int> = selectedCategories

    /**
     * A category with children opens the next page; a leaf, or the category whose page is open
     * (its "select all"), is the pick, which closes the picker.
     */
    fun selectCategory(category: Category, isMultipleSelection: Boolean) {
        if (category.childIds.isNotEmpty() && selectedCategories.lastOrNull() != category.id) {
            selectedCategories.clear()
            selectedCategories.addAll(listOf(category.grandParentId, category.parentId).filter { it != 0 })
            selectedCategories.add(category.id)
            return
        }
        selectedCategories.clear()
        events.trySend(
            if (isMultipleSelection) CategoryEvent.CategoriesUpdated(listOf(category))
            else CategoryEvent.CategorySelected(category)
        )
    }

    /** Closing page [page] goes back to the page below it. */
    fun removeLastCategory(page: Int) {
        while (selectedCategories.size >= page && selectedCategories.isNotEmpty()) {
            selectedCategories.removeAt(selectedCategories.lastIndex)
        }
    }
}
