/*
 * Shows the brand filter: a title bar with a close action above a checkable option list built from
 * the brands, with the checked state held in the given ordered set.
 */
package app.search.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.common2.MutableOrderedSet

@Composable
fun ColumnScope.BrandFilter(
    checked: MutableOrderedSet<Int>,
    onItemChange: (Int, Boolean) -> Unit,
    onOkClick: () -> Unit,
    onCloseClick: () -> Unit,
    brands: List<ItemBrand>,
) {
    val title = stringResource(ItemSection.Brand.titleRes)

    TitleBar(
        onCloseClick = onCloseClick,
        title = title,
    )

    val filterListItems = brands.map {
        FilterListItem(
            title = it.name,
            caption = it.kanaName,
        )
    }

    // The ids line up by position with filterListItems, so row i toggles brands[i].id.
    val ids = brands.map {
        it.id
    }

    with(OptionListDialog) { OptionList(
        checked,
        @Suppress("UNCHECKED_CAST") (onItemChange as (Any?, Boolean) -> Unit),
        null,
        onOkClick,
        filterListItems,
        ids,
    ) }
}
