/*
 * Pairs a selection type with its brands. BrandGroupListContent2 uses the type as the header key
 * and as the prefix of each brand key.
 */
package app.brand

import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.model.item.Brands

data class BrandSelectionGroup(
    val type: BrandSelectionType,
    val brands: List<Brands.Brand>,
) {
    enum class BrandSelectionType(val titleResId: Int) {
        Selected(R.string.title_selected_brand_list),
        Favorite(R.string.title_favorite_brand_list),
        All(R.string.title_all_brand_list),
    }
}
