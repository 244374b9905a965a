/*
 * Handles a category checkbox change by adding or removing the category's id in the view model's
 * selected id set.
 */
package app.category

import app.itemdetail.Category

class CategoryCheckedReference(private val receiver: SelectMultipleChildCategoriesViewModel) :
        Function2<Category, Boolean, Unit> {

    override fun invoke(category: Category, checked: Boolean) {

        if (checked) {
            receiver.uiState.selectedCategoryIds.add(category.id)
        } else {
            receiver.uiState.selectedCategoryIds.remove(category.id)
        }
        // Set to true on every change, whether the box was checked or unchecked.
        receiver.uiState.allowSelectingWholeCategory.value = true
    }
}
