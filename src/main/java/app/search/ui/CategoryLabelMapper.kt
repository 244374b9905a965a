/*
 * Turns an item status into display text by resolving its id through the string resources of the
 * owning fragment.
 */
package app.search.ui

import app.listing4.ItemStatus
import app.res.StringResources
import jp.co.ixralia.fril.ui.search.SearchFragment

class CategoryLabelMapper(
    val owner: SearchFragment,
) : (ItemStatus) -> String {
    override fun invoke(it: ItemStatus): String = StringResources.get(owner, it.id)
}
