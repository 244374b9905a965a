/*
 * Events a category dialog passes to onEvent: a chosen category, or a clicked web link with its
 * title.
 */
package app.category

import app.itemdetail.Category
import app.messaging.UiString

sealed interface CategoryEvent2 {


    class CategorySelected(val category: Category) : CategoryEvent2

    class WebLinkClicked(
        val title: UiString.StringRes,
        val url: String,
    ) : CategoryEvent2
}
