/*
 * Lists the filter sheet's sections, each with the string resource id of its header.
 */
package app.category

import jp.co.ixralia.fril.R
enum class FilterSection(val titleResId: Int) {
    Suggestions(R.string.label_category_header_suggest),
    RootCategories(R.string.label_category_header_parent),
    Help(R.string.label_category_header_description)
}
