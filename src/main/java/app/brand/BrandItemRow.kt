/*
 * Draws the brand at a given index of a pickup group's list as a row showing its name and kana
 * name, with missing values shown as empty text; a click reports the group's type and the brand.
 */
package app.brand

import androidx.compose.runtime.remember
import jp.co.ixralia.fril.model.item.Brands
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class BrandItemRow(
    private val brands: List<Brands.Brand>,
    private val onSelect: (BrandPickupGroup.BrandPickupType, Brands.Brand) -> Unit,
    private val state: BrandPickupGroup
) {
    @Composable
    public operator fun invoke(item: LazyItemScope, index: Int) {
        val brand = brands[index]
        val text = brand.name.orEmpty()
        val subText = brand.kanaName.orEmpty()
        // Keyed on the callback, group and brand, so recomposition reuses the same click action
        // until one of them changes.
        val onClick = remember(onSelect, state, brand) {
            BrandSelectAction(onSelect, state, brand)
        }
        BrandSelectComponents.BrandItemRow(
            name = text,
            kanaName = subText,
            onClick = onClick,
        )
    }
}
