package app.outlet

class SubCategoryClickAction(
    private val callback: (OutletAction) -> Unit
) : (Category.OutletPageItem) -> Unit {

    /**
     * Wraps the tapped subcategory in a SubCategoryClicked action.
     */
    override fun invoke(it: Category.OutletPageItem) {
        callback(OutletAction.SubCategoryClicked(it))
    }
}
