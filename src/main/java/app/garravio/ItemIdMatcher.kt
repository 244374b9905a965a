package app.garravio

import app.itemdetail.Category

// Comparison used to binary-search categories sorted by id
class ItemIdMatcher(private val targetId: Int) : kotlin.jvm.functions.Function1<Category, Int> {
    /**
     * Negative, zero or positive as the category id is below, equal to or above the target.
     */
    override fun invoke(category: Category): Int {
        return category.id.compareTo(targetId)
    }
}
