/*
 * A bound reference of arity 1 to a SelectCategoryViewModel's onCategoryClick. invoke casts the
 * stored receiver back and forwards the clicked category, so this can serve as a (Category) ->
 * Unit callback.
 */
package app.category

import app.itemdetail.Category
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CategoryClickRef(
    receiver: SelectCategoryViewModel,
) : FunctionReferenceImpl(
    1,
    receiver,
    SelectCategoryViewModel::class.java,
    "onCategoryClick",
    "onCategoryClick(Ljp/co/ixralia/fril/model/item/Category;)V",
    0
), Function1<Category, Any?> {
    override fun invoke(category: Category) {
        val target = receiver as SelectCategoryViewModel
        target.onCategoryClick(category)
    }
}
