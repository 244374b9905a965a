/*
 * Bound function reference whose receiver must be a SelectRootCategoryViewModel. Invoking it with
 * a picked suggestion first sends a GA4 click event carrying the seller id and the three category
 * levels, then sends CategorySelected on the view model's events.
 */
package app.category

import analytics.AppEvent
import analytics.EventParameter.ParameterBuilder.createParameter
import app.itemdetail.CategoryWithParents
import kotlin.jvm.internal.FunctionReferenceImpl

class CategorySuggestionClickHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<CategoryWithParents, Unit> {
    override fun invoke(p1: CategoryWithParents) {
        // Each access casts receiver again, so a receiver of any other type throws
        // ClassCastException here, before anything is tracked. A null id becomes an empty
        // seller_user_id.
        val sellerId = (this.receiver as SelectRootCategoryViewModel).userRegistry.c()
        val categoryId = p1.category.id
        (this.receiver as SelectRootCategoryViewModel).ga4Tracker.send(
            AppEvent(
                label = "click",
                name = "click_exhibit_category_suggestion",
                parameters = listOf(
                    createParameter("seller_user_id", sellerId?.toString().orEmpty()),
                    createParameter("category_id", categoryId.toString()),
                    createParameter("first_category", p1.grandParentName.orEmpty()),
                    createParameter("second_category", p1.parentName.orEmpty()),
                    createParameter("third_category", p1.category.name.orEmpty())
                ),
                screenTitle = "出品"
            )
        )
        (this.receiver as SelectRootCategoryViewModel).events.send(CategoryEvent.CategorySelected(p1.category))
    }
}
