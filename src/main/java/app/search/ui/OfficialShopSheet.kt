package app.search.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.listing4.CategoryFilter
import app.selector.showOptionList

/**
 * The official-shop section's sheet (the first commit calls it under an ads-library name, E20.a, with these
 * arguments): its title over the shop filter's options; a pick reports the option.
 */
@Composable
fun ColumnScope.OfficialShopSheet(selected: CategoryFilter, onSelect: (CategoryFilter) -> Unit, onCloseClick: () -> Unit) {
    TitleBar(onCloseClick, stringResource(ItemSection.OfficialShop.titleRes))
    showOptionList(selected, onSelect)
}
