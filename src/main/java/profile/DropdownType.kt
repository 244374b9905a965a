/*
 * Sealed set of dropdown variants, each holding a text and a description string resource.
 */
package profile

import jp.co.ixralia.fril.R

sealed class DropdownType(val textResId: Int, val descriptionResId: Int) {
    class DropdownTypeRegular(textResId: Int, descriptionResId: Int) : DropdownType(textResId, descriptionResId)
    /**
     * Text is always brand_dropdown_placeholder here; only the description varies.
     */
    class DropdownTypePlaceholder(descriptionResId: Int) : DropdownType(R.string.brand_dropdown_placeholder, descriptionResId)
    class DropdownTypeCustom(textResId: Int, descriptionResId: Int) : DropdownType(textResId, descriptionResId)
}
