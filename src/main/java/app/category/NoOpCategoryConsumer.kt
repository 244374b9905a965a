/*
 * A category callback that accepts its argument and ignores it, used as a placeholder.
 */
package app.category

import app.itemdetail.Category

internal class NoOpCategoryConsumer : Function1<Category, Unit> {
    override fun invoke(category: Category) {
        // No-op
    }
}
