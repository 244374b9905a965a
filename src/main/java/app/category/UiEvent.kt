/*
 * One-off UI event carrying a freshly loaded category list.
 */
package app.category

import app.itemdetail.Category

sealed interface UiEvent {
    class CategoriesLoaded(val categories: List<Category>) : UiEvent
}
