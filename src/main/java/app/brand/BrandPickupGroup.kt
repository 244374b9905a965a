/*
 * Pairs a pickup type with its brands. Each type carries the string resource that serves as its
 * title.
 */
package app.brand

import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.model.item.Brands

data class BrandPickupGroup(
    val type: BrandPickupType,
    val brands: List<Brands.Brand>,
) {
    /**
     * Suggested has its own title resource, while Favorite and All reuse the selection lists'
     * resources.
     */
    enum class BrandPickupType(val titleResId: Int) {
        Suggested(R.string.title_suggestion_brand_list),
        Favorite(R.string.title_favorite_brand_list),
        All(R.string.title_all_brand_list),
    }
}
