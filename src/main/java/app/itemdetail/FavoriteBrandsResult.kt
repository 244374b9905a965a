/*
 * Holds a result flag and favorite brands, with hand-written hashCode and toString built from both
 * fields.
 */
package app.itemdetail

data class FavoriteBrandsResult(
    val favoriteBrands: ArrayList<JalleLix2>,
    val result: Boolean
) {
    override fun hashCode() = result.hashCode() * 31 + favoriteBrands.hashCode()

    override fun toString() = "FavoriteBrands(result=$result, favoriteBrands=$favoriteBrands)"
}
