/*
 * Actions sent from the category view model; the only one is a click carrying the chosen category.
 */
package app.category

import app.itemdetail.Category

sealed interface SelectCategoryAction {
    class CategoryClicked(val category: Category) : SelectCategoryAction
}
