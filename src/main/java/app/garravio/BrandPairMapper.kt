/*
 * Turns a Category into an (id, category) pair so it can be keyed by its id.
 */
package app.garravio

import app.itemdetail.Category

class BrandPairMapper : (Category) -> Pair<Int, Category> {
    override fun invoke(category: Category): Pair<Int, Category> {
        return category.id to category
    }
}
