/*
 * Adapter whose kind picks the behavior: 0 forwards the value to a callback and returns Unit, and
 * any other kind computes a key from a brand and its group's type.
 */
package app.auth.ui

import app.brand.BrandSelectionGroup
import jp.co.ixralia.fril.model.item.Brands

// kind selects which of the two handlers this instance acts as.
internal class SelectorAdapter(
    private val kind: Int,
    private val callback: Any,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                (callback as (Any?) -> Unit)(value)
                Unit
            }
            else -> {
                val brand = value as Brands.Brand
                val groupType = (callback as BrandSelectionGroup).type
                // Example: a group type hash of 2 and brand id 5 give 2 * 31 + 5 = 67.
                groupType.hashCode() * 31+brand.id
            }
        }
    }
}
