package app.outlet3

/**
 * topBanners and middleBanners are untyped lists, so callers must check element types before use.
 */
data class OutletPage(
    val topBanners: ArrayList<*>,
    val pickupBrands: ArrayList<PickupBrand>,
    val themeSearchItems: ArrayList<ThemeSearchItem>,
    val middleBanners: ArrayList<*>,
) {
    /**
     * This nested PickupBrand carries imageUrl; the top-level PickupBrand carries kanaName
     * instead.
     */
    data class PickupBrand(
        val id: Int,
        val name: String,
        val imageUrl: String,
        val url: String,
    )

    data class ThemeSearchItem(
        val id: Int,
        val theme: String,
        val url: String,
        val items: ArrayList<*>,
    )
}
