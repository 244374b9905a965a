/*
 * Saves OutletScreenUiStateImpl as the ordinal of the selected page, then the ordinal of the
 * category sheet page, writing -1 when no sheet is open.
 */
package app.outlet

import androidx.compose.runtime.saveable.SaverScope

class PageStateListSaver : Function2<SaverScope, OutletScreenUiStateImpl, List<Int>> {
    override fun invoke(scope: SaverScope, value: OutletScreenUiStateImpl): List<Int> {
        return listOf(
            value.selectedPage.ordinal,
            value.categorySheetPage.value?.ordinal ?: -1
        )
    }
}
