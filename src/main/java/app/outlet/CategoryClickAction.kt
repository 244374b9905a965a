/*
 * Turns a grid-item click into an OutletAction.CategoryClicked for the callback.
 */
package app.outlet

class CategoryClickAction(
    private val callback: (OutletAction) -> Unit
) : (GridItem) -> Unit {

    override fun invoke(it: GridItem) {
        callback(OutletAction.CategoryClicked(it))
    }
}
