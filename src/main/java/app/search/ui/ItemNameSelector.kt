package app.search.ui

/**
 * Returns the name of the brand.
 */
object ItemNameSelector : (ItemBrand) -> String {
    /**
     * Used as a shared, stateless label selector for brand rows.
     */
    override fun invoke(brand: ItemBrand) = brand.name
}
