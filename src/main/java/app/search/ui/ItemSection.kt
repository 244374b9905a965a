/*
 * Enumerates the filter sections, each with a string resource for its title and a flag for whether
 * it can expand. Only AnonymousShipping is not expandable. Entry order sets each section's
 * ordinal.
 */
package app.search.ui

import androidx.annotation.StringRes
import app.R

enum class ItemSection(
    @StringRes val titleRes: Int,
    val isExpandable: Boolean,
) {
    OfficialShop(R.string.official_shop_bottom_sheet_btn_send, isExpandable = true),
    SuperKangen(R.string.profile_label_txt_update_user_list, isExpandable = true),
    Condition(R.string.category_frag_search_hint, isExpandable = true),
    Category(R.string.advertise_label, isExpandable = true),
    Size(R.string.size_frag_address_hint, isExpandable = true),
    Brand(R.string.brand_frag_toast_find_error, isExpandable = true),
    Color(R.string.color_label_capital, isExpandable = true),
    AnonymousShipping(R.string.label_web, isExpandable = false),
}
