/*
 * Adds the grouped brand rows to a lazy list. A spacer item goes between consecutive groups, a
 * header item appears only when there is more than one group, and each group's brands become rows
 * that share the selection holder and toggle callback.
 */
package app.brand

import jp.co.ixralia.fril.model.item.Brands
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class BrandGroupListContent2(
    private val selectionState: BrandSearchStateHolder,
    private val onBrandToggle: (Brands.Brand, Boolean) -> Unit,
) : (LazyListScope, List<BrandSelectionGroup>) -> Unit {

    override fun invoke(scope: LazyListScope, groups: List<BrandSelectionGroup>) {
        for (i in groups.indices) {
            val group = groups[i]

            // Skipping index 0 puts spacers only between groups, so two groups get exactly one
            // spacer.
            if (i > 0) {
                scope.item(
                    contentType = BrandListContentType.Divider,
                    content = BrandItemSpacing,
                )
            }

            // With a single group the header is left out, and the brand rows start at the top.
            if (groups.size > 1) {
                scope.item(
                    key = group.type,
                    contentType = BrandListContentType.GroupHeader,
                ) {
                    BrandGroupHeader(group)
                }
            }

            val brands = group.brands
            // The group type prefixes each key, so the same brand in Selected and All gets
            // distinct keys, for example "Selected_42" and "All_42".
            scope.items(
                items = brands,
                key = { brand -> "${group.type}_${brand.id}" },
                contentType = BrandItemKeyFunction(),
            ) { brand ->
                BrandListItems(brand, selectionState, onBrandToggle)
            }
        }
    }
}
