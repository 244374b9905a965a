/*
 * Passes each ItemSection to the held state's isFilterApplied check.
 */
package app.search.ui

internal class IsFilterAppliedReference(val receiver: SearchFilterState) : (ItemSection) -> Boolean {
    override fun invoke(itemSection: ItemSection): Boolean {
        return receiver.isFilterApplied(itemSection)
    }
}
