/*
 * Turns a brand search state holder into a two-entry saveable list: first its brand list, then
 * selectedBrands' c as a list.
 */
package app.brand

import androidx.compose.runtime.saveable.SaverScope

public class BrandStateSaver : (SaverScope, BrandSearchStateHolder) -> List<Any?> {
    override fun invoke(
        saverScope: SaverScope,
        it: BrandSearchStateHolder,
    ): List<Any?> {
        return listOf(
            it.brandList,
            it.selectedBrands.c.toList()
        )
    }
}
