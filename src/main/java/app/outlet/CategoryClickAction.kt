package app.outlet

class CategoryClickAction(
    private val callback: (OutletAction) -> Unit
) : (Category) -> Unit {

    /**
     * Wraps the tapped category in a CategoryClicked action so the screen reports a single action
     * type to its handler.
     */
    override fun invoke(it: Category) {
        callback(OutletAction.CategoryClicked(it))
    }
}
