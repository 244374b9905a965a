/*
 * Events a category view model emits: a replaced list, or one picked category.
 */
package app.category

import app.itemdetail.Category

sealed interface CategoryEvent {
    class CategoriesUpdated(val categories: List<Category>) : CategoryEvent

    class CategorySelected(val category: Category) : CategoryEvent
}
