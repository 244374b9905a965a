/*
 * Returns the isValid flag of the given category.
 */
package app.listing2

import app.itemdetail.Category

object IsValidProperty {
    fun get(category: Category): Boolean = category.isValid
}
