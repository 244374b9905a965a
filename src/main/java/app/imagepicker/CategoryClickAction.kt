/*
 * Runs one of two jobs chosen by kind. For 0 it shows a toast on a ListingEditFragment. For any
 * other kind it narrows a SearchCondition to the target ItemCategory.
 */
package app.imagepicker

import app.search.ui.ItemCategory
import kotlin.jvm.functions.Function1
import app.search.SearchCondition

class CategoryClickAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Int
                target as ListingEditFragment
                target.showToast(p1)
                return Unit
            }
            else -> {
                // For any kind other than 0, the argument must be a SearchCondition and the target
                // must be an ItemCategory, or the casts throw.
                p1 as SearchCondition
                target as ItemCategory
                val categories = p1.categoryIds
                // Already filtered by exactly this category: leave the condition as it is
                if (categories != null && target.id == categories.singleOrNull()) {
                    return p1
                }
                // Returns a copy filtered to this category alone, with the size filters cleared
                // and colours kept only if the category has colours; for example, categoryIds [5,
                // 7] with target id 5 becomes [5]. A null categoryIds also ends up here.
                return p1.copy(
                    categoryIds = listOf(target.id),
                    sizeGroupId = null,
                    sizeIds = null,
                    itemColors = if (target.hasColors) p1.itemColors else null,
                )
            }
        }
    }
}
