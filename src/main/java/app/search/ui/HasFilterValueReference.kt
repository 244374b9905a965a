/*
 * Passes each ItemSection to the held state's hasFilterValue check.
 */
package app.search.ui

internal class HasFilterValueReference(val receiver: SearchFilterState) : (ItemSection) -> Boolean {
    override fun invoke(itemSection: ItemSection): Boolean {
        return receiver.hasFilterValue(itemSection)
    }
}
