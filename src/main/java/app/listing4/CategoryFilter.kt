package app.listing4

import androidx.annotation.StringRes
import java.io.Serializable
import jp.co.ixralia.fril.R

/**
 * Official shop filter of a search: id is the official_item_type sent to the server (1 business
 * sellers, 2 other sellers, as SellerUserType), and categoryIds, when not empty, are the business
 * types sent as business_types; titleRes is its label. NO_FILTER stands for no filter and is never
 * parsed from an id.
 */
enum class CategoryFilter(val id: Int, val categoryIds: List<Int>, @StringRes val titleRes: Int) : Serializable {
    NO_FILTER(0, emptyList(), R.string.shop_filter_all),
    NON_OFFICIAL_ONLY(2, emptyList(), R.string.shop_filter_non_official),
    OFFICIAL_ONLY(1, emptyList(), R.string.shop_filter_official),
    OUTLET_ONLY(1, listOf(9), R.string.shop_filter_outlet);

    val isNotEmpty: Boolean
        get() = categoryIds.isNotEmpty()

    companion object {
        /** The first filter with this official_item_type; 0 and unknown ids give null. */
        fun fromId(id: Int): CategoryFilter? = entries.firstOrNull { it != NO_FILTER && it.id == id }

        fun fromOfficialItem(officialItem: Int): CategoryFilter? = fromId(officialItem)

        /** The filter whose business types are exactly these, in any order; else null. */
        fun fromList(businessTypes: List<Int>): CategoryFilter? =
            entries.firstOrNull { it.isNotEmpty && it.categoryIds.toSet() == businessTypes.toSet() }

        fun fromBusinessType(businessTypes: List<Int>): CategoryFilter? = fromList(businessTypes)
    }
}
