/*
 * Labels an item status with its one-based ordinal, so the first entry becomes "1".
 */
package app.search.ui

import app.listing4.ItemStatus

object OrdinalLabelMapper2 : (ItemStatus) -> String {
    override fun invoke(it: ItemStatus): String = (it.ordinal + 1).toString()
}
