/*
 * Turns a subcategory click into an OutletAction.SubCategoryClicked for the callback.
 */
package app.outlet

class SubCategoryClickAction(
    private val callback: (OutletAction) -> Unit
) : (GridItem.SubCategory) -> Unit {

    override fun invoke(it: GridItem.SubCategory) {
        callback(OutletAction.SubCategoryClicked(it))
    }
}
